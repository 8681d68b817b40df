package com.fenrerex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** Each job through the plug-in as the stand-in server loads it from plugin.yml, with Alice and Bob online. */
class XtpaTest {

    /**
     * A new server per call keeps requests, toggles and tasks from carrying over between play
     * calls. Its constructor also repoints the static Bukkit facade, which BukkitRunnable and
     * Bukkit.createInventory go through.
     */
    private static String play(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StandInServer server = new StandInServer(new PrintStream(out, true));
        server.enable();
        server.run("join Alice 0 64 0");
        server.run("join Bob 100 64 100");
        for (String line : lines) {
            server.run(line);
        }
        return out.toString();
    }

    /**
     * The appended line separator makes the expected text end a printed line; the order of lines
     * is not checked.
     */
    private static void assertShows(String output, String... lines) {
        for (String line : lines) {
            assertTrue(output.contains(line + System.lineSeparator()), () -> "no line " + line + " in\n" + output);
        }
    }

    @Test
    void tpaTeleportsTheSenderToTheTargetAfterTheCountdown() throws Exception {
        // wait 5 is 100 ticks: the countdown has reached 1 but the teleport has not happened yet,
        // as the assertFalse below checks.
        String output = play("Alice /tpa Bob", "Bob /tpaccept Alice", "wait 5");
        assertShows(output, "[Xtpa] Xtpa has been enabled!",
                "[Bob] Alice sent a TPA request. [Click Here] (click runs /tpagui Alice)",
                "[Alice] Teleport request has been sent to Bob.",
                "[Alice] title \"\" subtitle \"Teleporting in 5 seconds\"",
                "[Alice] title \"\" subtitle \"Teleporting in 1 seconds\"");
        assertFalse(output.contains("teleported to"), output);
        // wait 6, or 120 ticks, is enough for Alice to land on Bob at 100 64 100.
        assertShows(play("Alice /tpa Bob", "Bob /tpaccept Alice", "wait 6"), "[Alice] teleported to 100 64 100");
        // Bob moves before accepting and Alice lands at 50 64 50, so the destination is read at or
        // after the accept, not when the request is sent.
        assertShows(play("Alice /tpa Bob", "Bob move 50 64 50", "Bob /tpaccept Alice", "wait 6"), "[Alice] teleported to 50 64 50");
    }

    @Test
    void acceptedTpaHereBringsTheReceiverToTheSender() throws Exception {
        // The second /tpaccept must find nothing, so a finished teleport uses up the request.
        String byCommand = play("Alice /tpahere Bob", "Bob /tpaccept Alice", "wait 6", "Bob /tpaccept Alice");
        // Slot 3 of the GUI holds Accept, so this click stands in for /tpaccept.
        String byGui = play("Alice /tpahere Bob", "Bob /tpagui Alice", "Bob click 3", "wait 6", "Bob /tpaccept Alice");
        for (String output : new String[] {byCommand, byGui}) {
            assertShows(output, "[Bob] Alice sent a TP Here request. [Click Here] (click runs /tpagui Alice)",
                    "[Bob] Your teleport request has been accepted. Teleporting in 5 seconds... Don't move!",
                    "[Bob] title \"\" subtitle \"Teleporting in 5 seconds\"",
                    "[Bob] teleported to 0 64 0", "[Bob] Teleported to Alice.",
                    "[Alice] Bob has been teleported to your location.",
                    "[Bob] You have no pending teleport request from Alice.");
            // For /tpahere the title and teleport go to Bob, who lands on Alice at 0 64 0; Alice
            // gets neither.
            assertFalse(output.contains("[Alice] teleported") || output.contains("[Alice] title"), output);
        }
        // Bob moves one block, one second into the countdown.
        assertShows(play("Alice /tpahere Bob", "Bob /tpaccept Alice", "wait 1", "Bob move 101 64 100", "wait 5"),
                "[Bob] Teleport canceled due to movement.");
    }

    @Test
    void tpcancelRemovesTheSendersRequest() throws Exception {
        assertShows(play("Alice /tpa Bob", "Alice /tpcancel Bob", "Bob /tpaccept Alice"),
                "[Alice] TPA request to Bob has been canceled.",
                "[Bob] You have no pending teleport request from Alice.");
    }

    @Test
    void tpatoggleOffRefusesRequestsAndOnLetsThemThrough() throws Exception {
        assertShows(play("Bob /tpatoggle off", "Alice /tpa Bob", "Bob /tpatoggle on", "Alice /tpa Bob"),
                "[Alice] Bob has TPA requests disabled.", "[Alice] Teleport request has been sent to Bob.");
    }

    @Test
    void guiOffersAcceptAndCancelAndCancelsEveryClick() throws Exception {
        // Clicks on slots 4 and 0 come back cancelled. Slot 5, Cancel, drops the request and
        // closes the GUI, so the last /tpaccept finds nothing and no line says accepted.
        String output = play("Alice /tpa Bob", "Bob give 3 PAPER", "Bob /tpagui Alice", "Bob click 12", "Bob click 4", "Bob click 0", "Bob click 5", "Bob /tpaccept Alice");
        assertShows(output, "[Bob] opens \"Teleport Request\", 3 Accept (GREEN_WOOL), 4 !!warning maybe a tp trap!! (PAPER), 5 Cancel (RED_WOOL)",
                "[Bob] click on slot 4 cancelled", "[Bob] click on slot 0 cancelled",
                "[Bob] Teleport request canceled.", "[Bob] closes the inventory",
                "[Bob] You have no pending teleport request from Alice.");
        assertFalse(output.contains("accepted"), output);
        // The Accept click is itself cancelled, yet the request goes ahead and Alice reaches Bob.
        assertShows(play("Alice /tpa Bob", "Bob give 5 PAPER", "Bob /tpagui Alice", "Bob click 14", "Bob click 3", "wait 6"),
                "[Bob] Teleport request accepted. Teleporting...", "[Bob] click on slot 3 cancelled",
                "[Alice] teleported to 100 64 100");
    }

    @Test
    void commandsRefuseWhatTheyCannotDo() throws Exception {
        assertShows(play("console /tpa Bob", "console /tpaccept Bob", "console /tpcancel Bob",
                        "console /tpatoggle on", "console /tpagui Bob"),
                "[console] Only players can send teleport requests.",
                "[console] Only players can accept teleport requests.",
                "[console] Only players can cancel teleport requests.",
                "[console] Only players can toggle TPA requests.",
                "[console] Only players can accept or cancel teleport requests.");
        assertShows(play("Alice /tpa", "Alice /tpahere", "Alice /tpaccept", "Alice /tpcancel", "Alice /tpatoggle", "Alice /tpagui a b"),
                "[Alice] Usage: /tpa [playername]", "[Alice] Usage: /tpahere [playername]",
                "[Alice] Usage: /tpaccept [playername]", "[Alice] Usage: /tpcancel [playername]",
                "[Alice] Usage: /tpatoggle [on/off]", "[Alice] Usage: /tpagui [requester]");
        assertShows(play("Alice /tpa Carol", "Alice /tpa Alice", "Alice /tpahere Alice",
                        "Bob /tpagui Alice", "Alice /tpcancel Bob", "Alice /tpatoggle maybe"),
                "[Alice] Player not found.", "[Alice] You cannot send a TPA request to yourself.",
                "[Alice] You cannot send a TP Here request to yourself.",
                "[Bob] No pending teleport request from Alice.",
                "[Alice] You have no pending request to cancel for Bob.",
                "[Alice] Invalid argument. Use 'on' or 'off'.");
    }

    @Test
    void acceptedRequestsFailWhenTheRequesterMovesOrIsGone() throws Exception {
        // Alice moves one second after Bob accepts; both sides hear of the cancel, and the request
        // is gone.
        assertShows(play("Alice /tpa Bob", "Bob /tpaccept Alice", "wait 1", "Alice move 1 64 0", "wait 5", "Bob /tpaccept Alice"),
                "[Alice] Teleport canceled due to movement.",
                "[Bob] Teleport request canceled because the requester moved.",
                "[Bob] You have no pending teleport request from Alice.");
        // quit only marks Alice offline, so she can no longer be looked up when Bob accepts.
        assertShows(play("Alice /tpa Bob", "Alice quit", "Bob /tpaccept Alice"), "[Bob] The requester is no longer online.");
        // The request is canceled while Bob's GUI is open, so clicking Accept only closes it.
        assertShows(play("Alice /tpa Bob", "Bob /tpagui Alice", "Alice /tpcancel Bob", "Bob click 3"), "[Bob] closes the inventory");
    }
}
