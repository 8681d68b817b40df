// Bukkit API stand-in (stubs/): only what Xtpa calls.
package org.bukkit.inventory;

public interface InventoryHolder {
}
