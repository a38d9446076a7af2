/*
 * Each run swaps System.in and System.out for the call. The joined commands become the game's
 * input, everything printed is captured and returned, and System.out is restored even when the
 * game throws.
 */
package renrenex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.client.main.Main;

// Drives the game's console as a player types into it; the first run starts the program through KnotClient
final class Console {

    static final Path CONFIG_FILE = Path.of("config", "renrenex.json");
    private static boolean started;

    static String run(String... commands) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes()));
        System.setOut(new PrintStream(captured, true));
        try {
            if (started) {
                Main.main(new String[0]);
            } else {
                started = true;
                // Only the first run deletes the config and starts through the entrypoints, so
                // RenreNex writes defaults once. Later runs re-enter Main directly.
                Files.deleteIfExists(CONFIG_FILE);
                KnotClient.main(new String[0]);
            }
        } finally {
            System.setOut(out);
        }
        return captured.toString();
    }

    static void start() throws Exception {
        run();
        // Clears whatever the previous test left in CONFIG. The file on disk is not reset.
        RenreNex.CONFIG = new RenreNexConfig();
    }
}
