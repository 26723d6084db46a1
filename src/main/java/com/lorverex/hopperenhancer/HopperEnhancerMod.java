/*
 * Holds two global hopper settings, a cooldown in ticks and a per-tick item count, which the
 * hopper mixin reads on each transfer attempt, and keeps them in a JSON file in the loader's
 * config directory. onInitialize first calls loadConfig, which either writes the current field
 * values to a new file or overwrites the fields from an existing one, and then registers two
 * commands. Each command sets one field and calls saveConfig, which rewrites both values, so a
 * successful save holds the current pair.
 */
package com.lorverex.hopperenhancer;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class HopperEnhancerMod implements ModInitializer {

//  How many ticks before each inventory is processed
    public static int hopperCooldownTicks = 0;

//  === Max items a Hopper can move per tick ===
    public static int hopperTransferRate = 8;

    private static final String CONFIG_FILE_NAME = "hopperenhancer.json";

    @Override
    public void onInitialize() {

//      Load or create config
        loadConfig();

//      Register command
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Both commands have the same shape: a literal, a method_9259(2) gate on the source,
            // and one integer argument whose lower bound Brigadier checks before executes runs.
            dispatcher.register(class_2170.method_9247("hopperspeed")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("ticks", IntegerArgumentType.integer(0))
                    .executes(ctx -> {
                        int ticks = IntegerArgumentType.getInteger(ctx, "ticks");
                        hopperCooldownTicks = ticks;
                        // Saving right after the assignment writes the new cooldown together with
                        // the current transfer rate.
                        saveConfig();
                        ctx.getSource().method_9226(() -> class_2561.method_43470("Hopper operation delay set to " + ticks + " ticks."), false);
                        return 1;
                    })
                )
            );

//          Register /hoppertransferrate <items> command
            dispatcher.register(class_2170.method_9247("hoppertransferrate")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("items", IntegerArgumentType.integer(1))
                    .executes(ctx -> {
                        int items = IntegerArgumentType.getInteger(ctx, "items");
                        hopperTransferRate = items;
                        saveConfig();
                        ctx.getSource().method_9226(() -> class_2561.method_43470("Hopper transfer rate set to " + items + " items per tick."), false);
                        return 1;
                    })
                )
            );
        });
    }

//  Simple config loader
    private void loadConfig() {
        Path configDir = FabricLoader.getInstance().getConfigDir();
        Path configPath = configDir.resolve(CONFIG_FILE_NAME);

        try {
            // A missing file is created from the field initializers, so the values written there
            // are 0 and 8 and nothing is parsed in this branch.
            if (!Files.exists(configPath)) {
//              Create default config
                Files.createDirectories(configDir);
                try (BufferedWriter writer = Files.newBufferedWriter(configPath)) {
//                  Write default values
                    writer.write("{\"hopperspeed\":" + hopperCooldownTicks + ",\"hoppertransferrate\":" + hopperTransferRate + "}");
                }
            } else {
//              Read existing config
                try (BufferedReader reader = Files.newBufferedReader(configPath)) {
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    String json = sb.toString().trim();
                    if (!json.isEmpty()) {
//                      Parse simple JSON manually
                        json = json.replaceAll("\\s", "");
                        // The first and last characters are dropped whatever they are; a
                        // one-character file makes substring throw
                        // StringIndexOutOfBoundsException, which the IOException catch below does
                        // not handle.
                        String content = json.substring(1, json.length() - 1); // strip {}
                        // Only flat key:integer entries are understood: an entry without exactly
                        // one colon is skipped, and unknown keys or values that parseInt rejects
                        // leave both fields unchanged; parseInt does accept a sign, so -3 is
                        // stored as is.
                        for (String entry : content.split(",")) {
                            String[] keyVal = entry.split(":");
                            if (keyVal.length == 2) {
                                String key = keyVal[0].replace("\"", "");
                                String value = keyVal[1];
                                try {
                                    int intVal = Integer.parseInt(value);
                                    if (Objects.equals(key, "hopperspeed")) {
                                        hopperCooldownTicks = intVal;
                                    } else if (Objects.equals(key, "hoppertransferrate")) {
                                        hopperTransferRate = intVal;
                                    }
                                } catch (NumberFormatException ignored) {}
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Reading finishes before any parsing starts, so after an I/O error the fields still
            // hold their initializer values and startup continues.
            System.err.println("[HopperEnhancer] Error loading config: " + e.getMessage());
        }
    }

//  Saves both hopperspeed and hoppertransferrate
    private void saveConfig() {
        Path configDir = FabricLoader.getInstance().getConfigDir();
        Path configPath = configDir.resolve(CONFIG_FILE_NAME);

        try {
            Files.createDirectories(configDir);
            try (BufferedWriter writer = Files.newBufferedWriter(configPath)) {
                // Same format as the default file, so loadConfig reads back what is written here;
                // newBufferedWriter truncates any existing file first.
                writer.write("{\"hopperspeed\":" + hopperCooldownTicks + ",\"hoppertransferrate\":" + hopperTransferRate + "}");
            }
        } catch (IOException e) {
            // A failed save only logs, so the new value applies in memory but is lost at the next
            // start.
            System.err.println("[HopperEnhancer] Error saving config: " + e.getMessage());
        }
    }
}
