// Stand-in for the Bukkit API (stubs/, not the real server): only what Xtpa calls.
package org.bukkit.event;

public interface Listener {
}
