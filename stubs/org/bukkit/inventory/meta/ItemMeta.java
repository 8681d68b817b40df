// Bukkit API stand-in (stubs/): only what Xtpa calls.
package org.bukkit.inventory.meta;

public interface ItemMeta {
    String getDisplayName();

    void setDisplayName(String name);
}
