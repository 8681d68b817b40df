// Bukkit API stand-in (stubs/): only what Xtpa calls.
package org.bukkit;

public class Location {
    private final double x;
    private final double y;
    private final double z;

    /**
     * No world, yaw or pitch, unlike Bukkit's Location.
     */
    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
