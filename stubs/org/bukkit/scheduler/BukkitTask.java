// Stand-in for the Bukkit API (stubs/, not the real server): only what Xtpa calls.
package org.bukkit.scheduler;

public interface BukkitTask {
    void cancel();
}
