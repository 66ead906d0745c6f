/*
 * Keeps a set of player names, stored lowercased, and, while the enabled flag is on, cancels the
 * local player's attacks on any player entity whose name is in that set. register must run once at
 * client start; it sets toggleKey before adding the tick handler that reads it. The /friend
 * commands add, remove and page through names and switch the flag, and a keybind checked each
 * client tick flips the same flag. The set and the flag are static, shared by every handler, and
 * are never saved.
 */
package com.melvira;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_640;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class HitTracker {

    /**
     * Every entry is lowercased with Locale.ROOT, so lookups ignore case; adding "Steve" stores
     * "steve".
     */
    private static final Set<String> friends = new HashSet<>();
    /**
     * Starts true, so protection is active from launch until the key or /friend off turns it off.
     */
    private static boolean enabled = true;
    /**
     * Null until registerKeybind runs, which register does before adding the tick handler that
     * reads it.
     */
    private static class_304 toggleKey;

    public static void register() {
        registerCommands();
        registerKeybind();

        // Friend protection: block LMB on friends
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Each exit that does not block returns field_5811, the same value as the fall-through
            // at the end; only the friend case returns something else.
            if (!world.field_9236) return class_1269.field_5811;
            if (!enabled) return class_1269.field_5811;

            if (entity instanceof class_1657 target) {
                String targetName = target.method_5477().getString().toLowerCase(Locale.ROOT);
                // Blocks only when the attacker is the client's own field_1724 and the target's
                // lowercased name is in the set, so a target named "Steve" matches the stored
                // "steve".
                if (friends.contains(targetName) && player == class_310.method_1551().field_1724) {
                    // A non-pass result makes Fabric's AttackEntityCallback stop the attack.
                    return class_1269.field_5814;
                }
            }
            return class_1269.field_5811;
        });

        // Keybind handling
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // A loop instead of a single check handles every press method_1436 reports; an even
            // number of presses leaves enabled where it started.
            while (toggleKey.method_1436()) {
                enabled = !enabled;
                // The standard formatting codes show "on" in green and "off" in red.
                String status = enabled ? "§aon" : "§coff";
                class_310.method_1551().field_1705.method_1743()
                        .method_1812(class_2561.method_43470("Friend protection is now " + status));
            }
        });
    }

    // === Commands ===
    private static void registerCommands() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
            dispatcher.register(
                LiteralArgumentBuilder.<FabricClientCommandSource>literal("friend")
                    .then(
                        ClientCommandManager.literal("add")
                            .then(
                                ClientCommandManager.argument("name", StringArgumentType.word())
                                    .suggests((ctx, builder) -> {
                                        class_310 mc = class_310.method_1551();
                                        // With no handler from method_1562 there is no player
                                        // list, so no names are suggested.
                                        if (mc.method_1562() == null) return builder.buildFuture();

                                        for (class_640 entry : mc.method_1562().method_2880()) {
                                            String name = entry.method_2966().getName();
                                            // Skips names that are already friends and the
                                            // player's own name, comparing without case;
                                            // suggestions keep the list entry's casing.
                                            if (!friends.contains(name.toLowerCase(Locale.ROOT)) && !name.equalsIgnoreCase(mc.method_1548().method_1676())) {
                                                builder.suggest(name);
                                            }
                                        }
                                        return builder.buildFuture();
                                    })
                                    .executes(ctx -> {
                                        // Lowercased before the self check and storing, so "Steve"
                                        // and "steve" give one entry.
                                        String name = StringArgumentType.getString(ctx, "name").toLowerCase(Locale.ROOT);
                                        String self = class_310.method_1551().method_1548().method_1676().toLowerCase(Locale.ROOT);

                                        if (name.equals(self)) {
                                            sendMsg("You can't add yourself as a friend.");
                                            // Returns 0 only here; every other outcome returns 1.
                                            return 0;
                                        }

                                        // HashSet.add returns false for a duplicate, which chooses
                                        // the message without a separate contains check.
                                        if (friends.add(name)) sendMsg("Friend " + name + " added");
                                        else sendMsg("Friend " + name + " is already your friend");
                                        return 1;
                                    })
                            )
                    )
                    .then(
                        ClientCommandManager.literal("remove")
                            .then(
                                ClientCommandManager.argument("name", StringArgumentType.word())
                                    .suggests((ctx, builder) -> {
                                        for (String friend : friends) builder.suggest(friend);
                                        return builder.buildFuture();
                                    })
                                    .executes(ctx -> {
                                        String name = StringArgumentType.getString(ctx, "name").toLowerCase(Locale.ROOT);
                                        if (friends.remove(name)) sendMsg("Friend " + name + " removed");
                                        else sendMsg("Friend " + name + " is not your friend");
                                        return 1;
                                    })
                            )
                    )
                    .then(
                        ClientCommandManager.literal("on")
                            .executes(ctx -> {
                                enabled = true;
                                sendMsg("Friend protection on");
                                return 1;
                            })
                    )
                    .then(
                        ClientCommandManager.literal("off")
                            .executes(ctx -> {
                                enabled = false;
                                sendMsg("Friend protection off");
                                return 1;
                            })
                    )
                    .then(
                        ClientCommandManager.literal("list")
                            .executes(ctx -> {
                                sendFriendList(1);
                                return 1;
                            })
                            .then(
                                ClientCommandManager.argument("page", IntegerArgumentType.integer(1))
                                    .executes(ctx -> {
                                        int page = IntegerArgumentType.getInteger(ctx, "page");
                                        sendFriendList(page);
                                        return 1;
                                    })
                            )
                    )
            )
        );
    }

    /**
     * Shows up to 20 names per page, sorted in natural String order. The page count rounds up: 45
     * names give (45+19)/20 = 3 pages, and page 3 skips 40 names and shows 5. A page past the end
     * is clamped, so asking for page 9 of 3 shows page 3.
     */
    private static void sendFriendList(int page) {
        int pageSize = 20;
        int total = friends.size();
        int pages = (total + pageSize - 1) / pageSize;

        if (pages == 0) {
            sendMsg("Your friend list is empty.");
            return;
        }

        if (page > pages) page = pages;
        // Keeps the skip count from going negative, since Stream.skip throws on a negative
        // argument.
        if (page < 1) page = 1;

        sendMsg("Friend list (page " + page + "/" + pages + "):");
        friends.stream()
                .sorted()
                .skip((page - 1) * pageSize)
                .limit(pageSize)
                .forEach(name -> sendMsg("- " + name));

        if (pages > 1) {
            sendMsg("Use /friend list <page> to view other pages.");
        }
    }

    private static void registerKeybind() {
        // F9 is the default key, and the binding is listed under the "MelviRa" category; the
        // returned binding is the one the tick handler checks.
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "Toggle Friend Protection",
                GLFW.GLFW_KEY_F9,
                "MelviRa"
        ));
    }

    /**
     * "§6" makes the prefix gold, and "§r" resets formatting so the message itself shows in the
     * default style.
     */
    private static void sendMsg(String msg) {
        class_310.method_1551().field_1705.method_1743()
                .method_1812(class_2561.method_43470("§6[Alderwyn's MelviRa] §r" + msg));
    }
}
