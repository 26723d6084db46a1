package com.lorverex.hopperenhancer;

import static net.minecraft.server.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.nio.file.*;
import java.util.Map;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class HopperEnhancerModTest {
    static final Path CONFIG = Path.of("config/hopperenhancer.json");

    @BeforeEach
    void reset() throws IOException {
        HopperEnhancerMod.hopperCooldownTicks = 0;
        HopperEnhancerMod.hopperTransferRate = 8;
        Files.deleteIfExists(CONFIG);
    }

    @Test
    void configIsWrittenWithDefaultsWhenMissingAndReadWhenPresent() throws IOException {
        // With no file present, initialising writes the defaults 0 and 8 as compact JSON.
        new HopperEnhancerMod().onInitialize();
        assertEquals("{\"hopperspeed\":0,\"hoppertransferrate\":8}", Files.readString(CONFIG));
        Files.writeString(CONFIG, "{\n \"hopperspeed\": 5,\n \"hoppertransferrate\": 3\n}");
        new HopperEnhancerMod().onInitialize();
        assertEquals(5, HopperEnhancerMod.hopperCooldownTicks);
        assertEquals(3, HopperEnhancerMod.hopperTransferRate);
    }

    @Test
    void consoleCommandsSetTheHopperAndTheConfigForOperatorsOnly() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Main strips the leading slash and handles tick lines itself; -1 falls below the minimum
        // of 0, so it only prints an error.
        System.setIn(new ByteArrayInputStream("/hoppertransferrate 4\ntick 2\nhopperspeed 2\ntick 3\nhopperspeed -1".getBytes()));
        System.setOut(new PrintStream(out));
        try {
            main(null);
        } finally {
            System.setOut(stdout);
        }
        // Eight items leave above over two ticks at rate 4; then, with a delay of 2, three ticks
        // give two more moves of 4, taking below from 4 to 12.
        assertEquals("""
            Hopper transfer rate set to 4 items per tick.
            above 56, hopper 4, below 4
            Hopper operation delay set to 2 ticks.
            above 48, hopper 4, below 12
            Expected a whole number of at least 0, found -1
            """, out.toString());
        assertEquals("{\"hopperspeed\":2,\"hoppertransferrate\":4}", Files.readString(CONFIG));
        // A level 1 source must be refused, where the console's level 4 passes.
        assertThrows(CommandSyntaxException.class, () -> DISPATCHER.execute("hopperspeed 4", new class_2168(1)));
    }

    @Test
    void disabledOrClientSideHopperMovesNothing() {
        class_1937 server = new class_1937(false);
        assertEquals("above 64, hopper 0, below 0", tick(new class_1937(true), 1));
        assertEquals("above 56, hopper 8, below 0", tick(server, 1));
        // Turning the hopper off stops further movement, so the counts stay where the previous
        // tick left them.
        server.state = new class_2680(Map.of(class_2377.field_11126, false));
        assertEquals("above 56, hopper 8, below 0", tick(server, 1));
    }
}
