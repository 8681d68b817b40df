// Bukkit API stand-in (stubs/): only what Xtpa calls.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    Server getServer();
}
