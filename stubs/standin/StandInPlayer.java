// Stand-in for a player on the stand-in server (stubs/): it keeps a name, a place, its own inventory and the one in view,
// and prints each thing that the plug-in does to it, behind [NAME].
package standin;

import java.text.DecimalFormat;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    Location location;
    boolean online = true;
    private InventoryView view;
    final Inventory inventory = new StandInServer.Chest(new ItemStack[36], "Inventory");

    StandInPlayer(StandInServer server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    /** The player clicks a slot of the view, the open inventory's slots first; the server fires the click to the listeners. */
    void click(int slot) {
        if (view == null) {
            show("has no inventory open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(view, slot);
        server.callEvent(event);
        if (event.isCancelled()) {
            show("click on slot " + slot + " cancelled");
        }
    }

    private void show(String what) {
        server.out.println("[" + name + "] " + what);
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    public boolean isOnline() {
        return online;
    }

    public Location getLocation() {
        return location;
    }

    public void sendMessage(String message) {
        show(message);
    }

    /**
     * Always returns true and fires no teleport event; on a server a teleport can be cancelled and
     * return false.
     */
    public boolean teleport(Location location) {
        this.location = location;
        DecimalFormat number = new DecimalFormat("0.##");
        show("teleported to " + number.format(location.getX()) + " " + number.format(location.getY()) + " " + number.format(location.getZ()));
        return true;
    }

    /**
     * Location, volume and pitch are ignored; only the sound's name is printed.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("sound " + sound);
    }

    /**
     * The three timings are ignored.
     */
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        show("title \"" + title + "\" subtitle \"" + subtitle + "\"");
    }

    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(BaseComponent... components) {
                StringBuilder text = new StringBuilder();
                StringBuilder clicks = new StringBuilder();
                for (BaseComponent component : components) {
                    text.append(component.toPlainText());
                    if (component.getClickEvent() != null) {
                        clicks.append(" (click runs ").append(component.getClickEvent().getValue()).append(")");
                    }
                }
                show(text.append(clicks).toString());
            }
        };
    }

    public InventoryView openInventory(Inventory inventory) {
        // Only inventories from this server's createInventory can open; others fail the cast,
        // though Bukkit opens any.
        StandInServer.Chest chest = (StandInServer.Chest) inventory;
        StringBuilder items = new StringBuilder();
        for (int slot = 0; slot < chest.getSize(); slot++) {
            ItemStack item = chest.getItem(slot);
            if (item != null) {
                items.append(", ").append(slot).append(' ').append(item.getItemMeta().getDisplayName()).append(" (").append(item.getType()).append(")");
            }
        }
        show("opens \"" + chest.title() + "\"" + items);
        view = new InventoryView() {
            public Inventory getTopInventory() {
                return chest;
            }

            public Inventory getBottomInventory() {
                return inventory;
            }

            public HumanEntity getPlayer() {
                return StandInPlayer.this;
            }

            public String getTitle() {
                return chest.title();
            }
        };
        return view;
    }

    public void closeInventory() {
        if (view != null) {
            view = null;
            show("closes the inventory");
        }
    }
}
