// Stand-in for the Bukkit API (stubs/, not the real server): only what Xtpa calls.
package org.bukkit;

public enum Material {
    GREEN_WOOL, PAPER, RED_WOOL
}
