/*
 * Drives the friend-protection mod through the stub client in Main: each test feeds typed lines
 * (commands, joins, attacks, tab completions, key presses) to Main.play and compares the chat text
 * they print. Mod state survives between tests, so removeFriends resets it after each one, and
 * start must run first.
 */
package com.melvira;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

class HitTrackerTest {
    @BeforeAll
    static void start() throws Exception {
        // The local player is named Player, which is why "/friend add pLAYER" is refused as adding
        // yourself.
        Main.start("Player");
    }

    private static String play(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream chat = new ByteArrayOutputStream();
        // The stub chat HUD prints to System.out, so swapping the stream collects chat; the mod
        // prefix is stripped and the final newline trimmed.
        System.setOut(new PrintStream(chat, true, UTF_8));
        for (String line : lines) {
            Main.play(line);
        }
        System.setOut(out);
        return chat.toString(UTF_8).replace("§6[Alderwyn's MelviRa] §r", "").trim();
    }

    @AfterEach
    void removeFriends() {
        // Tab completion of "/friend remove " prints the friends as "[a, b]"; dropping brackets
        // and commas leaves space-separated names, so each test starts friendless with protection
        // on.
        for (String name : play("tab /friend remove ").replaceAll("[\\[\\],]", "").split(" ")) {
            play("/friend remove " + name);
        }
        play("/friend on");
    }

    @Test
    void addStoresLowercasedOnceNeverYourselfAndSuggestsTheOthers() {
        assertEquals("Friend steve added\nFriend steve is already your friend\nYou can't add yourself as a friend.\n[Bob]",
                play("join Steve", "join Bob", "/friend add Steve", "/friend add STEVE", "/friend add pLAYER", "tab /friend add "));
    }

    @Test
    void removeIgnoresCase() {
        assertEquals("Friend steve added\n[steve]\nFriend steve removed\nFriend steve is not your friend",
                play("/friend add Steve", "tab /friend remove ", "/friend remove STEVE", "/friend remove steve"));
    }

    @Test
    void onAndOffSwitchProtection() {
        assertEquals("Friend steve added\nFriend protection off\nYou hit Steve\nFriend protection on\nAttack on Steve cancelled",
                play("/friend add Steve", "/friend off", "attack Steve", "/friend on", "attack Steve"));
    }

    @Test
    void listPagesTwentySortedNamesAndClampsThePage() {
        assertEquals("Your friend list is empty.", play("/friend list"));
        String page = "Friend list (page 1/2):";
        // Names go in from n30 down to n10, 21 in all, yet page 1 shows n10 to n29 sorted, twenty
        // per page, leaving n30 alone on page 2; page 9 clamps to 2.
        for (int i = 10; i <= 30; i++) {
            play("/friend add n" + (40 - i));
            page += i < 30 ? "\n- n" + i : "";
        }
        String hint = "\nUse /friend list <page> to view other pages.";
        assertEquals(page + hint + "\nFriend list (page 2/2):\n- n30" + hint + "\nInteger must not be less than 1, found 0",
                play("/friend list", "/friend list 9", "/friend list 0"));
    }

    @Test
    void protectionCancelsOnlyTheLocalPlayersClientAttackOnAFriend() {
        assertEquals("Friend steve added\nAttack on STEVE cancelled\nYou hit Bob", play("/friend add steve", "attack STEVE", "attack Bob"));
        AttackEntityCallback callback = AttackEntityCallback.EVENT.listeners.get(0);
        class_1657 steve = new class_1657("Steve");
        // Main reads field_5811 as not cancelled, so an attack on a friend in a non-client world,
        // or by someone other than the local player, passes.
        assertEquals(class_1269.field_5811, callback.interact(class_310.method_1551().field_1724, new class_1937(false), null, steve, null));
        assertEquals(class_1269.field_5811, callback.interact(steve, new class_1937(true), null, steve, null));
    }

    @Test
    void f9TogglesProtection() {
        assertEquals("Friend steve added\nFriend protection is now §coff\nYou hit Steve\nFriend protection is now §aon",
                play("/friend add Steve", "press F9", "attack Steve", "press F9"));
    }
}
