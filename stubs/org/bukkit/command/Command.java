// Bukkit API stand-in (stubs/): only what Xtpa calls.
package org.bukkit.command;

public class Command {
}
