/*
 * Drives the config round trip and the client screens through Console, which types commands into
 * the running game and returns what it prints. Before each test, Console.start resets CONFIG to
 * defaults, so a setting changed in one test doesn't carry into the next.
 */
package renrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {

    @BeforeEach
    void start() throws Exception {
        Console.start();
    }

    @Test
    void configFileIsWrittenWithDefaultsThenRead() throws Exception {
        // Deleting the file sends onInitialize down the write-defaults path.
        Files.deleteIfExists(Console.CONFIG_FILE);
        new RenreNex().onInitialize();
        assertTrue(Files.readString(Console.CONFIG_FILE).contains("\"equatorial_distance\": 50000.0"));

        // Only two keys are given, so equatorial_distance must keep its default of 50000.
        Files.writeString(Console.CONFIG_FILE, "{\"generation_mode\": 7, \"custom_mode_id_1\": \"mine\"}");
        new RenreNex().onInitialize();
        assertEquals(7, RenreNex.CONFIG.generation_mode);
        assertEquals("mine", RenreNex.CONFIG.custom_mode_id_1);
        assertEquals(50000, RenreNex.CONFIG.equatorial_distance);

        // The empty text makes Gson return null, and the truncated object makes it throw. Either
        // way CONFIG keeps the 7 from the previous load.
        for (String broken : new String[]{"", "{\"generation_mode\": 3,"}) {
            Files.writeString(Console.CONFIG_FILE, broken);
            new RenreNex().onInitialize();
            assertEquals(7, RenreNex.CONFIG.generation_mode);
        }
    }

    @Test
    void titleScreenShowsTheNtButtonWhileTheSettingAllowsIt() throws Exception {
        assertTrue(Console.run("resize 1000 600").contains("button \"NT\" 20 560 30 20"));

        // The setting is changed after startup, so the next screen listing must leave the button
        // out.
        RenreNex.CONFIG.show_gui_button = false;
        assertFalse(Console.run("screen").contains("\"NT\""));
    }

    @Test
    void configScreenEditsAndSavesTheSettings() throws Exception {
        // The non-numeric distance must leave the field at its default, and clicking false flips
        // multidimensional_bands to true.
        String out = Console.run("click NT", "type Generation Mode = 5", "type Equatorial Distance = abc",
                "click false", "click Humidity", "click Done");

        assertTrue(out.contains("screen renrenex.client.gui.RenreNexConfigScreen \"Natural Temperature Config\""));
        assertTrue(out.contains("edit \"Humidity Zone 6\""));
        assertEquals(5, RenreNex.CONFIG.generation_mode);
        assertEquals(50000, RenreNex.CONFIG.equatorial_distance);
        assertTrue(RenreNex.CONFIG.multidimensional_bands);
        String saved = Files.readString(Console.CONFIG_FILE);
        assertTrue(saved.contains("\"generation_mode\": 5") && saved.contains("\"multidimensional_bands\": true"));
        // The button keeps 40 pixels above the bottom edge: y 560 for a height of 600, and y 440
        // for 480.
        assertTrue(out.endsWith("screen net.minecraft.class_442 \"Title Screen\" 854x480\n  button \"NT\" 20 440 30 20\n"));
    }
}
