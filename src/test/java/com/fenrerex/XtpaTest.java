package com.fenrerex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** Each job through the plug-in as the stand-in server loads it from plugin.yml, with Alice and Bob online. */
class XtpaTest {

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

    private static void assertShows(String output, String... lines) {
        for (String line : lines) {
            assertTrue(output.contains(line + System.lineSeparator()), () -> "no line " + line + " in\n" + output);
        }
    }

    @Test
    void tpaTeleportsTheSenderToTheTargetAfterTheCountdown() throws Exception {
        String output = play("Alice /tpa Bob", "Bob /tpaccept Alice", "wait 5");
        assertShows(output, "[Xtpa] Xtpa has been enabled!",
                "[Bob] Alice sent a TPA request. [Click Here] (click runs /tpagui Alice)",
                "[Alice] Teleport request has been sent to Bob.",
                "[Alice] title \"\" subtitle \"Teleporting in 5 seconds\"",
                "[Alice] title \"\" subtitle \"Teleporting in 1 seconds\"");
        assertFalse(output.contains("teleported to"), output);
        assertShows(play("Alice /tpa Bob", "Bob /tpaccept Alice", "wait 6"), "[Alice] teleported to 100 64 100");
    }

    @Test
    void acceptedTpaHereBringsTheReceiverToTheSender() throws Exception {
        String byCommand = play("Alice /tpahere Bob", "Bob /tpaccept Alice", "wait 6", "Bob /tpaccept Alice");
        String byGui = play("Alice /tpahere Bob", "Bob /tpagui Alice", "Bob click 3", "wait 6", "Bob /tpaccept Alice");
        for (String output : new String[] {byCommand, byGui}) {
            assertShows(output, "[Bob] Alice sent a TP Here request. [Click Here] (click runs /tpagui Alice)",
                    "[Bob] Your teleport request has been accepted. Teleporting in 5 seconds... Don't move!",
                    "[Bob] title \"\" subtitle \"Teleporting in 5 seconds\"",
                    "[Bob] teleported to 0 64 0", "[Bob] Teleported to Alice.",
                    "[Alice] Bob has been teleported to your location.",
                    "[Bob] You have no pending teleport request from Alice.");
            assertFalse(output.contains("[Alice] teleported") || output.contains("[Alice] title"), output);
        }
        assertShows(play("Alice /tpahere Bob", "Bob /tpaccept Alice", "wait 1", "Bob move 101 64 100", "wait 5"),
                "[Bob] Teleport canceled due to movement.");
    }
}
