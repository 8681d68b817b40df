// Stand-in for the Bukkit API (stubs/, not the real server): only what Xtpa calls.
package org.bukkit;

public enum Sound {
    ENTITY_EXPERIENCE_ORB_PICKUP
}
