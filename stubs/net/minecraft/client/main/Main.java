// Stand-in for the game client with Fabric: loads the mod, then plays typed lines.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.*;
import org.lwjgl.glfw.GLFW;

public class Main {
    private static final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    private static class_310 client;

    public static void main(String[] args) throws Exception {
        start(args.length > 1 && args[0].equals("--username") ? args[1] : "Player");
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            play(input.nextLine());
        }
    }

    public static void start(String username) throws Exception {
        client = new class_310(new class_320(username));
        String mod = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        for (String side : List.of("main", "client")) {
            // Only plain class-name strings are read from the entrypoint arrays; Fabric also
            // accepts object entries naming an adapter, which this pattern does not parse.
            String names = mod.replaceAll("(?s).*\"" + side + "\"\\s*:\\s*\\[([^]]*)].*", "$1");
            for (String name : names.replaceAll("[\"\\s]", "").split(",")) {
                Object entrypoint = Class.forName(name).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) main.onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
        client.join();
        play("join " + username);
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(callback -> callback.register(dispatcher, null));
    }

    public static void play(String line) {
        String[] words = line.split(" ", 2);
        try {
            switch (words[0]) {
                case "tab" -> System.out.println(dispatcher.getCompletionSuggestions(words[1].substring(1)).join());
                case "join" -> client.method_1562().method_2880().add(new class_640(new GameProfile(words[1])));
                case "attack" -> {
                    class_1657 target = new class_1657(words[1]);
                    boolean cancelled = AttackEntityCallback.EVENT.listeners.stream().anyMatch(callback -> callback.interact(
                            client.field_1724, new class_1937(true), null, target, null) != class_1269.field_5811);
                    System.out.println(cancelled ? "Attack on " + words[1] + " cancelled" : "You hit " + words[1]);
                }
                case "press" -> {
                    int code = GLFW.GLFW_KEY_F1 + Integer.parseInt(words[1].substring(1)) - 1;
                    KeyBindingHelper.BINDINGS.stream().filter(key -> key.code == code).forEach(key -> key.press());
                }
                default -> dispatcher.execute(line.replaceFirst("^/", ""));
            }
        } catch (IllegalArgumentException e) {
            System.out.println(e.getMessage());
        }
        // Fires the end-tick event once after every played line, whatever it was, unlike the real
        // client, which fires it on each game tick.
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
    }
}
