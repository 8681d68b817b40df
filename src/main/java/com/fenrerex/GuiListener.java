/*
 * Handles clicks in the teleport-request GUI opened by TpGuiCommand, acting on the clicking
 * player's own pending request looked up in RequestManager. Accepting starts the shared countdown
 * from TpAcceptCommand, and cancelling deletes the request.
 */
package com.fenrerex;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class GuiListener implements Listener {

    private final RequestManager requestManager;

    public GuiListener(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // The title string must match the one TpGuiCommand passes to createInventory, since it is
        // the only check that identifies this GUI.
        if (!event.getView().getTitle().equals("Teleport Request")) return;

        // Cancelling before any other check keeps items from being taken from or placed in the
        // GUI, including clicks in the player's own inventory below it.
        event.setCancelled(true);
        if (event.getCurrentItem() == null) return;

        Player player = (Player) event.getWhoClicked();
        String playerName = player.getName();
        TpaRequest request = requestManager.getRequest(playerName);
        if (request == null) {
            player.closeInventory();
            return;
        }

        // Raw slots 0 to 8 are the GUI row, so these cases line up with the items TpGuiCommand
        // places at 3, 4 and 5; raw slots of the player's own inventory match no case.
        switch (event.getRawSlot()) {
            case 3:
                player.sendMessage("Teleport request accepted. Teleporting...");
                player.closeInventory();

                Player requester = player.getServer().getPlayer(request.getSender());
                // If the requester is offline, only the inventory closes and the request stays
                // stored.
                if (requester != null && requester.isOnline()) {
                    Player traveller = request.isTpHere() ? player : requester;
                    traveller.sendMessage("Your teleport request has been accepted. Teleporting in 5 seconds... Don't move!");
                    traveller.playSound(traveller.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);

                    // The request is not removed here; the countdown removes it when the teleport
                    // completes or the traveller moves.
                    new TpAcceptCommand(requestManager).startCountdown(traveller, traveller == requester ? player : requester, request.getLocation(), playerName);
                }
                break;
            case 4:
                // Slot 4 holds the warning paper, which has no action.
                break;
            case 5:
                player.sendMessage("Teleport request canceled.");
                player.closeInventory();
                requestManager.removeRequest(playerName);
                break;
        }
    }
}
