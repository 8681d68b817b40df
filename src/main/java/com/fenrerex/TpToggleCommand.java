/*
 * Lets a player turn incoming requests on or off, stored per name in RequestManager.
 */
package com.fenrerex;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpToggleCommand implements CommandExecutor {

    private final RequestManager requestManager;

    public TpToggleCommand(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can toggle TPA requests.");
            return true;
        }

        Player player = (Player) sender;

        if (args.length != 1) {
            player.sendMessage("Usage: /tpatoggle [on/off]");
            return true;
        }

        // Lowercasing accepts any capitalisation, such as ON or Off.
        String toggle = args[0].toLowerCase();
        if (toggle.equals("on")) {
            requestManager.setTpaToggle(player.getName(), true);
            player.sendMessage("TPA requests enabled.");
        } else if (toggle.equals("off")) {
            // Only new requests are blocked; a request already stored for this player is left in
            // place and can still be accepted.
            requestManager.setTpaToggle(player.getName(), false);
            player.sendMessage("TPA requests disabled. Players can no longer send you TPA requests.");
        } else {
            // Anything other than on or off leaves the stored toggle unchanged.
            player.sendMessage("Invalid argument. Use 'on' or 'off'.");
        }

        return true;
    }
}
