// Bukkit API stand-in (stubs/): only what Xtpa calls.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.Sound;

public interface Player extends HumanEntity {
    boolean isOnline();

    Location getLocation();

    boolean teleport(Location location);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

    Spigot spigot();

    class Spigot {
        /**
         * Throws here, unlike Spigot, which sends the components.
         */
        public void sendMessage(BaseComponent... components) {
            throw new UnsupportedOperationException();
        }
    }
}
