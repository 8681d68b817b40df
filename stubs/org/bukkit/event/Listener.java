// Bukkit API stand-in (stubs/): only what Xtpa calls.
package org.bukkit.event;

public interface Listener {
}
