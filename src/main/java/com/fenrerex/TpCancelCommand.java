/*
 * Lets a requester withdraw a request they sent to a named player.
 */
package com.fenrerex;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpCancelCommand implements CommandExecutor {
    private final RequestManager requestManager;

    public TpCancelCommand(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can cancel teleport requests.");
            return true;
        }

        Player player = (Player) sender;

        if (args.length != 1) {
            player.sendMessage("Usage: /tpcancel [playername]");
            return true;
        }

        String targetName = args[0];
        // The argument names the receiver, which is the key requests are stored under; the sender
        // check means a player can only remove a request they made, not one someone else sent to
        // that player.
        TpaRequest request = requestManager.getRequest(targetName);
        if (request != null && request.getSender().equals(player.getName())) {
            requestManager.removeRequest(targetName);
            player.sendMessage("TPA request to " + targetName + " has been canceled.");
        } else {
            // Covers both no stored request and one from a different sender.
            player.sendMessage("You have no pending request to cancel for " + targetName + ".");
        }

        return true;
    }
}
