/*
 * Keeps all pending teleport requests and per-player opt-outs in memory, keyed by player name, and
 * is shared by every command and listener.
 */
package com.fenrerex;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;

public class RequestManager {
    private final Xtpa plugin;
    /**
     * Keyed by the receiver's name, so each player holds at most one pending request and a newer
     * one replaces the older.
     */
    private final Map<String, TpaRequest> requests = new HashMap<>();
    private final Map<String, Boolean> tpaToggles = new HashMap<>();

    public RequestManager(Xtpa plugin) {
        this.plugin = plugin;
    }

    public void addRequest(String sender, String receiver, Location location, boolean tpHere) {
        if (!isTpaEnabled(receiver)) {
            plugin.getServer().getPlayer(sender).sendMessage(receiver + " has TPA requests disabled.");
            return;
        }

        TpaRequest request = new TpaRequest(sender, location, tpHere);
        requests.put(receiver, request);
    }

    public TpaRequest getRequest(String player) {
        return requests.get(player);
    }

    public void removeRequest(String player) {
        requests.remove(player);
    }

    public Xtpa getPlugin() {
        return plugin;
    }

    public boolean isTpaEnabled(String player) {
        // Players with no stored toggle accept requests by default.
        return tpaToggles.getOrDefault(player, true);
    }

    public void setTpaToggle(String player, boolean enabled) {
        tpaToggles.put(player, enabled);
    }
}
