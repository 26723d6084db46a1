package com.lorverex.hopperenhancer;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HopperEnhancerModTest {
    static final Path CONFIG = Path.of("config/hopperenhancer.json");
    final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    final List<String> feedback = new ArrayList<>();

    @BeforeEach
    void start() throws Exception {
        HopperEnhancerMod.hopperCooldownTicks = 0;
        HopperEnhancerMod.hopperTransferRate = 8;
        CommandRegistrationCallback.EVENT.clear();
        Files.deleteIfExists(CONFIG);
        new HopperEnhancerMod().onInitialize();
        CommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null, null));
    }

    void run(String command, int level) throws CommandSyntaxException {
        dispatcher.execute(command, new class_2168(level) {
            public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) { feedback.add(message.get().getString()); }
        });
    }

    @Test
    void configIsWrittenWithDefaultsWhenMissingAndReadWhenPresent() throws Exception {
        assertEquals("{\"hopperspeed\":0,\"hoppertransferrate\":8}", Files.readString(CONFIG));
        Files.writeString(CONFIG, "{\n \"hopperspeed\": 5,\n \"hoppertransferrate\": 3\n}");
        new HopperEnhancerMod().onInitialize();
        assertEquals(5, HopperEnhancerMod.hopperCooldownTicks);
        assertEquals(3, HopperEnhancerMod.hopperTransferRate);
    }

    @Test
    void commandsSetTheirValueSaveTheConfigAndSendFeedback() throws Exception {
        run("hopperspeed 4", 2);
        run("hoppertransferrate 16", 2);
        assertEquals("{\"hopperspeed\":4,\"hoppertransferrate\":16}", Files.readString(CONFIG));
        assertEquals(List.of("Hopper operation delay set to 4 ticks.", "Hopper transfer rate set to 16 items per tick."), feedback);
    }

    @Test
    void valuesBelowTheMinimumAndSourcesBelowLevelTwoAreRefused() {
        assertThrows(CommandSyntaxException.class, () -> run("hopperspeed -1", 4));
        assertThrows(CommandSyntaxException.class, () -> run("hoppertransferrate 0", 4));
        assertThrows(CommandSyntaxException.class, () -> run("hopperspeed 4", 1));
        assertEquals(List.of(), feedback);
        assertEquals(0, HopperEnhancerMod.hopperCooldownTicks);
        assertEquals(8, HopperEnhancerMod.hopperTransferRate);
    }
}
