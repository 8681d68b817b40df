// Stand-in for a Minecraft server (stubs/, the host is not rebuilt): it loads a plug-in from its plugin.yml
// and does the host's part for it, players, commands, clicks and a clock of 20 ticks a second, and no more.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
    final PrintStream out;
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            out.println("[console] " + message);
        }

        public String getName() {
            return "CONSOLE";
        }

        public Server getServer() {
            return StandInServer.this;
        }
    };

    public StandInServer(PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
    }

    /** Starts the server with the plug-in, then takes one action a line from standard input (see README). */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(System.out);
        server.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    /** Reads plugin.yml, makes a command for each it declares, creates its main class and enables it. */
    @SuppressWarnings("unchecked")
    public void enable() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name, new PluginCommand());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this);
        plugin.getLogger().setUseParentHandlers(false);
        plugin.getLogger().addHandler(new Handler() {
            public void publish(LogRecord record) {
                out.println("[" + description.get("name") + "] " + record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        plugin.onEnable();
    }

    /** One action: join, wait, console /COMMAND, or NAME followed by /COMMAND, click, give, move or quit. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        StandInPlayer player = (StandInPlayer) getPlayer(words[0]);
        if (words[0].equals("join")) {
            players.put(words[1].toLowerCase(), new StandInPlayer(this, words[1], location(words)));
        } else if (words[0].equals("wait")) {
            advance(Math.round(Double.parseDouble(words[1]) * 20));
        } else if (words[0].equals("console")) {
            command(console, words);
        } else if (player == null) {
            out.println("no player online is named " + words[0]);
        } else if (words[1].startsWith("/")) {
            command(player, words);
        } else if (words[1].equals("click")) {
            player.click(Integer.parseInt(words[2]));
        } else if (words[1].equals("give")) {
            player.inventory.setItem(Integer.parseInt(words[2]), new ItemStack(Material.valueOf(words[3])));
        } else if (words[1].equals("move")) {
            player.location = location(words);
        } else if (words[1].equals("quit")) {
            player.online = false;
        } else {
            out.println("unknown action: " + line);
        }
    }

    private static Location location(String[] words) {
        int at = words.length - 3;
        return new Location(Double.parseDouble(words[at]), Double.parseDouble(words[at + 1]), Double.parseDouble(words[at + 2]));
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[1].substring(1).toLowerCase();
        PluginCommand command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
        }
    }

    private void advance(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (!task.cancelled && task.nextRun <= currentTick) {
                    task.nextRun = currentTick + task.period;
                    task.runnable.run();
                }
            }
            tasks.removeIf(task -> task.cancelled);
        }
    }

    /** Calls each registered listener's @EventHandler methods that take this kind of event. */
    void callEvent(Object event) {
        // Handlers run in registration order with no priorities or ignoreCancelled, and only
        // public methods are found; Bukkit orders by priority and also registers non-public
        // handlers.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    @Override
    public Player getPlayer(String name) {
        // Only the exact name of an online player matches, case-insensitively; Bukkit's getPlayer
        // also matches a name prefix.
        StandInPlayer player = players.get(name.toLowerCase());
        return player != null && player.online ? player : null;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task();
        task.runnable = runnable;
        task.nextRun = currentTick + delay;
        task.period = period;
        tasks.add(task);
        return task;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Chest(new ItemStack[size], title);
    }

    private static class Task implements BukkitTask {
        private Runnable runnable;
        private long nextRun;
        private long period;
        private boolean cancelled;

        @Override
        public void cancel() {
            cancelled = true;
        }
    }

    /** An inventory that a plug-in made, with the title that its view shows. */
    record Chest(ItemStack[] items, String title) implements Inventory {
        public int getSize() {
            return items.length;
        }

        public ItemStack getItem(int index) {
            return items[index];
        }

        public void setItem(int index, ItemStack item) {
            items[index] = item;
        }
    }
}
