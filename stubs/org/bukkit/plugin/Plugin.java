// Bukkit API stand-in (stubs/): only what Xtpa calls.
package org.bukkit.plugin;

public interface Plugin {
}
