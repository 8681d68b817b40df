/*
 * Opens a one-row chest GUI with accept, warning and cancel items for the caller's pending
 * request, which GuiListener then handles. It runs from the clickable chat text that TpaCommand
 * and TpaHereCommand send, with the requester's name as its argument.
 */
package com.fenrerex;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TpGuiCommand implements CommandExecutor {
    private final RequestManager requestManager;

    public TpGuiCommand(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can accept or cancel teleport requests.");
            return true;
        }

        Player player = (Player) sender;

        if (args.length != 1) {
            player.sendMessage("Usage: /tpagui [requester]");
            return true;
        }

        String requesterName = args[0];
        TpaRequest request = requestManager.getRequest(player.getName());
        // The argument must match the stored sender, so a stale click link for a replaced request
        // is rejected here.
        if (request == null || !request.getSender().equals(requesterName)) {
            player.sendMessage("No pending teleport request from " + requesterName + ".");
            return true;
        }

        // A null holder and size 9 give one row; the title must stay identical to the one
        // GuiListener checks, and the slot numbers below must match its switch.
        Inventory gui = Bukkit.createInventory(null, 9, "Teleport Request");

        ItemStack accept = new ItemStack(Material.GREEN_WOOL);
        ItemMeta acceptMeta = accept.getItemMeta();
        acceptMeta.setDisplayName("Accept");
        accept.setItemMeta(acceptMeta);
        gui.setItem(3, accept);

        ItemStack warning = new ItemStack(Material.PAPER);
        ItemMeta warningMeta = warning.getItemMeta();
        warningMeta.setDisplayName("!!warning maybe a tp trap!!");
        warning.setItemMeta(warningMeta);
        gui.setItem(4, warning);

        ItemStack cancel = new ItemStack(Material.RED_WOOL);
        ItemMeta cancelMeta = cancel.getItemMeta();
        cancelMeta.setDisplayName("Cancel");
        cancel.setItemMeta(cancelMeta);
        gui.setItem(5, cancel);

        // The requester's name is not kept with the GUI; GuiListener looks the request up again by
        // the clicking player's name.
        player.openInventory(gui);

        return true;
    }
}
