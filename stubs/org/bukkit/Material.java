// Bukkit API stand-in (stubs/): only what Xtpa calls.
package org.bukkit;

public enum Material {
    GREEN_WOOL, PAPER, RED_WOOL
}
