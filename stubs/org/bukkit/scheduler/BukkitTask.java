// Bukkit API stand-in (stubs/): only what Xtpa calls.
package org.bukkit.scheduler;

public interface BukkitTask {
    void cancel();
}
