/*
 * Reads or creates the JSON config when the mod starts, then registers the built-in temperature
 * and humidity modes under their string ids. CONFIG is a shared static: loadConfig replaces it
 * with what Gson parses, and saveConfig writes its current value to renrenex.json in the loader's
 * config directory. onInitialize may run more than once, as ClientTest does. Each run reloads the
 * file and registers the same ids again, which overwrites the earlier map entries.
 */
package renrenex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public class RenreNex implements ModInitializer {

    /**
     * Replaced as a whole by loadConfig, so a reference taken to an older instance won't see
     * values that were loaded later.
     */
    public static RenreNexConfig CONFIG = new RenreNexConfig();

    /**
     * Pretty printing writes each field as "key": value on its own line, which is the layout
     * ClientTest searches for.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    @Override
    public void onInitialize() {
        loadConfig();

        // Built-in temperature and humidity modes, looked up by WorldPainter
        TemperatureModeRegistry.register("default", TemperatureCalculator::calculateDefault);
        // Each id maps to one method. A repeat call, or a later register with the same id,
        // replaces the entry.
        TemperatureModeRegistry.register("simplified", TemperatureCalculator::calculateSimplified);
        TemperatureModeRegistry.register("linear", TemperatureCalculator::calculateLinear);
        TemperatureModeRegistry.register("circular", TemperatureCalculator::calculateCircular);
        TemperatureModeRegistry.register("banded", TemperatureCalculator::calculateBanded);
        TemperatureModeRegistry.register("circular6", TemperatureCalculator::calculateCircular6);
        TemperatureModeRegistry.register("square6", TemperatureCalculator::calculateSquare6);

        HumidityModeRegistry.register("default", HumidityCalculator::calculateDefault);
        HumidityModeRegistry.register("simplified", HumidityCalculator::calculateSimplified);
        HumidityModeRegistry.register("linear", HumidityCalculator::calculateLinear);
        HumidityModeRegistry.register("circular", HumidityCalculator::calculateCircular);
        HumidityModeRegistry.register("banded", HumidityCalculator::calculateBanded);
        HumidityModeRegistry.register("circular6", HumidityCalculator::calculateCircular6);
        HumidityModeRegistry.register("square6", HumidityCalculator::calculateSquare6);

        System.out.println("[RenreNex] Initialized, generation mode " + CONFIG.generation_mode);
    }

    private static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("renrenex.json");
    }

    private static void loadConfig() {
        Path file = configFile();
        // A missing file is filled from a fresh RenreNexConfig, so the first run writes the
        // defaults and keeps them as CONFIG.
        if (!Files.exists(file)) {
            CONFIG = new RenreNexConfig();
            saveConfig();
            System.out.println("[RenreNex] Wrote default config to " + file);
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            RenreNexConfig loaded = GSON.fromJson(reader, RenreNexConfig.class);
            // Gson gives null for an empty file, and that keeps the previous CONFIG. Fields absent
            // from the file keep the values a new RenreNexConfig starts with, as the two-key file
            // in ClientTest shows.
            if (loaded != null) CONFIG = loaded;
            System.out.println("[RenreNex] Loaded config from " + file);
        } catch (IOException | JsonParseException e) {
            System.out.println("[RenreNex] Could not read config " + file + ": " + e);
        }
    }

    public static void saveConfig() {
        Path file = configFile();
        try {
            // Creates the config directory when it is missing. newBufferedWriter then creates the
            // file or truncates an existing one.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(CONFIG, writer);
            }
        } catch (IOException e) {
            // Failures are only printed, so callers can't tell whether the file was written.
            System.out.println("[RenreNex] Could not save config " + file + ": " + e);
        }
    }
}
