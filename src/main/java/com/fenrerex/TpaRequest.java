/*
 * Immutable record of one pending request: who sent it, the location captured when it was sent,
 * and whether it is a tpHere request, where the receiver travels instead of the sender.
 */
package com.fenrerex;

import org.bukkit.Location;

public class TpaRequest {
    private final String sender;
    private final Location location;
    private final boolean tpHere;

    public TpaRequest(String sender, Location location, boolean tpHere) {
        this.sender = sender;
        this.location = location;
        this.tpHere = tpHere;
    }

    public String getSender() {
        return sender;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isTpHere() {
        return tpHere;
    }
}
