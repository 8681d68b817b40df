// Bukkit API stand-in (stubs/): only what Xtpa calls.
package org.bukkit;

public enum Sound {
    ENTITY_EXPERIENCE_ORB_PICKUP
}
