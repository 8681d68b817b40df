/*
 * Registers for player-interact events, but the handler body is empty, so it changes nothing and
 * only holds the shared RequestManager.
 */
package com.fenrerex;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class RequestListener implements Listener {
    private final RequestManager requestManager;

    public RequestListener(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
    }
}
