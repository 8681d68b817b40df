/*
 * Sends a request asking the target to let the sender teleport to them. After validating the
 * target, it stores the request under the target's name, then sends the target a clickable chat
 * line that runs /tpagui with the sender's name, plus a sound, and confirms to the sender.
 */
package com.fenrerex;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpaCommand implements CommandExecutor {
    private final RequestManager requestManager;

    public TpaCommand(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can send teleport requests.");
            return true;
        }

        Player player = (Player) sender;

        if (args.length != 1) {
            player.sendMessage("Usage: /tpa [playername]");
            return true;
        }

        Player target = player.getServer().getPlayer(args[0]);
        if (target == null) {
            player.sendMessage("Player not found.");
            return true;
        }

        // Blocks self-requests, which would otherwise store a request keyed and sent by the same
        // name.
        if (player.equals(target)) {
            player.sendMessage("You cannot send a TPA request to yourself.");
            return true;
        }

        // Checked here so the disabled notice goes to the sender and the request is never stored;
        // addRequest repeats the check.
        if (!requestManager.isTpaEnabled(target.getName())) {
            player.sendMessage(target.getName() + " has TPA requests disabled.");
            return true;
        }

        // The requester is teleported to the target, so the target's location is the destination
        requestManager.addRequest(player.getName(), target.getName(), target.getLocation(), false);

        TextComponent clickHere = new TextComponent(" [Click Here]");
        // The command argument must be the sender's name, because TpGuiCommand rejects it unless
        // it equals the stored sender.
        clickHere.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tpagui " + player.getName()));
        clickHere.setColor(ChatColor.GREEN);

        target.spigot().sendMessage(new ComponentBuilder(player.getName() + " sent a TPA request.")
                .append(clickHere)
                .create());

        target.playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);

        player.sendMessage("Teleport request has been sent to " + target.getName() + ".");

        return true;
    }
}
