// Stand-in for the game's entry (net.minecraft.client.main.Main): a headless console in place of the game window.
// Commands, one a line, until "quit" or end of input: screen, click TEXT, type LABEL = VALUE, resize W H,
// world SEED, map DIM X Z STEP N, point DIM X Y Z. A frame is rendered after each command.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Proxy;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2794;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_4766;
import net.minecraft.class_5219;
import net.minecraft.class_5285;
import net.minecraft.class_5321;
import net.minecraft.class_6544;
import net.minecraft.class_6880;
import net.minecraft.class_6904;
import net.minecraft.class_6910;
import net.minecraft.server.MinecraftServer;

/**
 * Runs a console loop in place of the game's window and launch-option handling. Each line from
 * standard input either drives the current screen's widgets or builds and samples seeded
 * dimensions, and then one frame renders.
 */
public class Main {

    // dimension, letter, biome, temperature, humidity (the other four parameters 0)
    private static final String[][] BIOMES = {
            {"overworld", "S", "snowy_plains", "-0.8", "0"}, {"overworld", "T", "taiga", "-0.4", "0.3"},
            {"overworld", "P", "plains", "0.1", "-0.2"}, {"overworld", "F", "forest", "0.2", "0.4"},
            {"overworld", "V", "savanna", "0.6", "-0.5"}, {"overworld", "D", "desert", "0.9", "-0.9"},
            {"overworld", "J", "jungle", "0.5", "0.9"},
            {"the_nether", "N", "nether_wastes", "0", "0"}, {"the_nether", "O", "soul_sand_valley", "0", "-0.5"},
            {"the_nether", "C", "crimson_forest", "0.4", "0"}, {"the_nether", "W", "warped_forest", "0", "0.5"},
            {"the_nether", "B", "basalt_deltas", "-0.5", "0"}};

    private record Dimension(class_3218 world, class_6544.class_6552 noise) {

        class_4766 biomes() {
            return (class_4766) world.method_14178().method_12129().method_12098();
        }
    }

    private static final Map<String, Dimension> dimensions = new HashMap<>();
    private static class_310 client;

    public static void main(String[] args) throws IOException {
        client = new class_310();
        client.method_1507(new class_442());
        client.render();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] words = line.trim().split(" +", 2);
            String rest = words.length > 1 ? words[1] : "";
            String[] a = rest.split(" ");
            boolean showScreen = true;
            try {
                switch (words[0]) {
                    case "screen" -> { }
                    case "click" -> ((class_4185) widget(class_4185.class, rest)).method_25306();
                    case "type" -> {
                        String[] typed = rest.split(" = ", 2);
                        ((class_342) widget(class_342.class, typed[0])).method_1852(typed[1]);
                    }
                    case "resize" -> {
                        client.width = Integer.parseInt(a[0]);
                        client.height = Integer.parseInt(a[1]);
                        client.field_1755.method_25423(client, client.width, client.height);
                    }
                    default -> {
                        showScreen = false;
                        world(words[0], a);
                    }
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
            client.render();
            if (showScreen) printScreen();
        }
    }

    private static class_339 widget(Class<?> kind, String message) {
        return client.field_1755.children.stream().filter(w -> kind.isInstance(w) && message.equals(w.message.toString()))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no " + kind.getSimpleName() + " " + message));
    }

    private static void printScreen() {
        class_437 screen = client.field_1755;
        System.out.println("screen " + screen.getClass().getName() + " \"" + screen.field_22785 + "\" " + client.width + "x" + client.height);
        for (class_339 w : screen.children) {
            String kind = w instanceof class_4185 ? "button" : w instanceof class_342 ? "edit" : "text";
            String text = w instanceof class_342 box ? " [" + box.text + "]" : "";
            System.out.println("  " + kind + " \"" + w.message + "\" " + w.x + " " + w.y + " " + w.width + " " + w.height + text);
        }
    }

    private static void world(String command, String[] a) {
        switch (command) {
            case "world" -> {
                long seed = Long.parseLong(a[0]);
                // The server is constructed with null services and no save session, whereas the
                // game builds it from a loaded world.
                new MinecraftServer(Thread.currentThread(), null, null, new class_6904(new class_5219(new class_5285(seed))),
                        Proxy.NO_PROXY, null, null, null);
                build("overworld", class_1937.field_25179, seed);
                build("the_nether", class_1937.field_25180, seed);
                System.out.println("world " + seed + ": overworld, the_nether");
            }
            case "map" -> {
                Dimension d = dimension(a[0]);
                int x = Integer.parseInt(a[1]), z = Integer.parseInt(a[2]), step = Integer.parseInt(a[3]), n = Integer.parseInt(a[4]);
                for (int j = 0; j < n; j++) {
                    StringBuilder row = new StringBuilder();
                    for (int i = 0; i < n; i++) {
                        // Block coordinates shift right by 2 into biome cells, and y is fixed at
                        // block 64, so cell 16.
                        row.append(letter(d.biomes().getBiome((x + i * step) >> 2, 64 >> 2, (z + j * step) >> 2, d.noise())));
                    }
                    System.out.println(row);
                }
                StringBuilder legend = new StringBuilder();
                for (String[] b : BIOMES) if (b[0].equals(a[0])) legend.append(b[1]).append('=').append(b[2]).append(' ');
                System.out.println(legend.toString().trim());
            }
            case "point" -> {
                Dimension d = dimension(a[0]);
                int x = Integer.parseInt(a[1]) >> 2, y = Integer.parseInt(a[2]) >> 2, z = Integer.parseInt(a[3]) >> 2;
                class_6544.class_6553 point = d.noise().sample(x, y, z);
                System.out.println("temperature " + point.temperature() / 10000.0F + " humidity " + point.humidity() / 10000.0F
                        + " biome " + d.biomes().getBiome(x, y, z, d.noise()).id());
            }
            default -> throw new IllegalArgumentException("unknown command " + command);
        }
    }

    private static Dimension dimension(String name) {
        Dimension d = dimensions.get(name);
        if (d == null) throw new IllegalArgumentException("no dimension " + name + " (start one with: world SEED)");
        return d;
    }

    private static String letter(class_6880<class_1959> biome) {
        for (String[] b : BIOMES) if (b[2].equals(biome.id())) return b[1];
        return "?";
    }

    private static void build(String name, class_5321<class_1937> key, long seed) {
        // The dimension's name hash is XORed into the seed, so the overworld and the nether get
        // different waves for one seed.
        Random random = new Random(seed ^ name.hashCode());
        class_6910[] f = new class_6910[6];
        for (int i = 0; i < f.length; i++) {
            double fx = 0.0005 + random.nextDouble() * 0.002, fz = 0.0005 + random.nextDouble() * 0.002;
            double px = random.nextDouble() * 2 * Math.PI, pz = random.nextDouble() * 2 * Math.PI;
            // Each parameter is sin(x·fx+px)·cos(z·fz+pz), ignoring y, with frequencies from
            // 0.0005 to 0.0025 per block, rather than the game's noise.
            f[i] = pos -> Math.sin(pos.x() * fx + px) * Math.cos(pos.z() * fz + pz);
        }
        Map<class_6544.class_6553, class_6880<class_1959>> entries = new LinkedHashMap<>();
        for (String[] b : BIOMES) {
            if (b[0].equals(name)) {
                // Only temperature and humidity differ between biomes here, and the other four
                // parameters are zero, unlike the game's biome parameter tables.
                entries.put(class_6544.method_38116(Float.parseFloat(b[3]), Float.parseFloat(b[4]), 0, 0, 0, 0), new class_6880<>(b[2], new class_1959()));
            }
        }
        class_4766 biomes = new class_4766(entries);
        dimensions.put(name, new Dimension(new class_3218(key, new class_2794(biomes)), new class_6544.class_6552(f[0], f[1], f[2], f[3], f[4], f[5])));
    }
}
