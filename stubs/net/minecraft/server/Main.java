// Stand-in for the game's dedicated server: it starts the mods, ticks a hopper and runs console commands.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.util.stream.IntStream;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.ModClassLoader;
import net.minecraft.*;

public class Main {
    public static final CommandDispatcher<class_2168> DISPATCHER = new CommandDispatcher<>();

    public static void main(String[] args) throws Exception {
        for (var mod : ModClassLoader.mods()) {
            // Entrypoints are read as class names only; Fabric also accepts objects with an
            // adapter and value, and method references.
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
        CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(DISPATCHER, null, null));
        class_1937 world = new class_1937(false);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            try {
                if (line.startsWith("tick ")) System.out.println(tick(world, Integer.parseInt(line.substring(5))));
                else DISPATCHER.execute(line.replaceFirst("^/", ""), new class_2168(4));
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    public static String tick(class_1937 world, int times) {
        for (; times > 0; times--) class_2614.serverTick(world, world.hopper.method_11016(), world.state, world.hopper);
        return "above " + count(world.above) + ", hopper " + count(world.hopper) + ", below " + count(world.below);
    }

    static int count(class_1263 inventory) {
        return IntStream.range(0, inventory.method_5439()).map(slot -> inventory.method_5438(slot).count).sum();
    }
}
