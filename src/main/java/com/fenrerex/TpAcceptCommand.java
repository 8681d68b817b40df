/*
 * Accepts a pending request by command and runs the movement-checked countdown that ends in the
 * teleport. onCommand checks that the caller's stored request came from the named player, who must
 * be online, then picks who travels; GuiListener reuses startCountdown for its accept button.
 */
package com.fenrerex;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class TpAcceptCommand implements CommandExecutor {
    private final RequestManager requestManager;

    public TpAcceptCommand(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can accept teleport requests.");
            return true;
        }

        Player targetPlayer = (Player) sender;

        if (args.length != 1) {
            targetPlayer.sendMessage("Usage: /tpaccept [playername]");
            return true;
        }

        String requesterName = args[0];
        // Requests are stored under the receiver's name, so the caller's own name is the lookup
        // key and the argument only has to match the stored sender.
        TpaRequest request = requestManager.getRequest(targetPlayer.getName());
        if (request == null || !request.getSender().equals(requesterName)) {
            targetPlayer.sendMessage("You have no pending teleport request from " + requesterName + ".");
            return true;
        }

        Player requester = targetPlayer.getServer().getPlayer(requesterName);
        if (requester == null || !requester.isOnline()) {
            targetPlayer.sendMessage("The requester is no longer online.");
            return true;
        }

        // A /tpahere request moves the player who accepts it to the requester's location
        Player traveller = request.isTpHere() ? targetPlayer : requester;
        targetPlayer.sendMessage("You accepted the teleport request.");
        traveller.sendMessage("Your teleport request has been accepted. Teleporting in 5 seconds... Don't move!");
        traveller.playSound(traveller.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);

        // The second argument is whichever of the two players is not travelling, and the teleport
        // goes to that player's location when the countdown ends.
        startCountdown(traveller, traveller == requester ? targetPlayer : requester, request.getLocation(), targetPlayer.getName());

        return true;
    }

    public void startCountdown(Player traveller, Player targetPlayer, Location teleportLocation, String receiverName) {
        // Runs every 20 ticks from tick 0: the runs at ticks 0 to 80 show 5 down to 1 and
        // decrement, and the run at tick 100 sees 0 and teleports, about five seconds at 20 ticks
        // per second.
        new BukkitRunnable() {
            int countdown = 5;
            // Captured once, so each run compares against the position at acceptance.
            Location initialLocation = traveller.getLocation();

            @Override
            public void run() {
                // An offline traveller stops the task without removing the request.
                if (!traveller.isOnline()) {
                    cancel();
                    return;
                }

                if (hasPlayerMoved(traveller, initialLocation)) {
                    traveller.sendMessage("Teleport canceled due to movement.");
                    targetPlayer.sendMessage("Teleport request canceled because the requester moved.");
                    requestManager.removeRequest(receiverName);
                    cancel();
                    return;
                }

                if (countdown <= 0) {
                    // Teleports to where the other player stands at this moment.
                    traveller.teleport(targetPlayer.getLocation());
                    traveller.sendMessage("Teleported to " + targetPlayer.getName() + ".");
                    targetPlayer.sendMessage(traveller.getName() + " has been teleported to your location.");
                    requestManager.removeRequest(receiverName);
                    cancel();
                } else {
                    traveller.sendTitle("", "Teleporting in " + countdown + " seconds", 10, 20, 10);
                    countdown--;
                }
            }
        }.runTaskTimer(requestManager.getPlugin(), 0, 20);
    }

    private boolean hasPlayerMoved(Player player, Location initialLocation) {
        Location currentLocation = player.getLocation();
        // Compares exact coordinates only, so turning the head does not cancel, while any position
        // change, even a small push or fall, does.
        return initialLocation.getX() != currentLocation.getX() ||
                initialLocation.getY() != currentLocation.getY() ||
                initialLocation.getZ() != currentLocation.getZ();
    }
}
