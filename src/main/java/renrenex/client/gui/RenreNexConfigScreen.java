/*
 * Builds a client-side settings screen that edits the shared CONFIG object directly. method_25426
 * adds a row of six tab buttons, then the rows of whichever tab currentTab selects, then a Done
 * button. Clicking a tab stores its index and calls method_41843. Each row comes from addEditBox
 * or addBooleanButton, which place a label, an input and a grey mode hint at a y taken from the
 * row number, and wire the input to a callback. Every callback writes one CONFIG field and calls
 * saveConfig straight away, so closing the screen has nothing left to write and only returns to
 * lastScreen.
 */
package renrenex.client.gui;

import static renrenex.RenreNex.CONFIG;
import static renrenex.RenreNex.saveConfig;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7842;
import net.minecraft.class_7919;

@Environment(EnvType.CLIENT)
public class RenreNexConfigScreen extends class_437 {

    /**
     * Screen handed back to field_22787 in method_25419 when this one is closed, whether by the
     * Done button or otherwise.
     */
    private final class_437 lastScreen;
    /**
     * Index into TAB_NAMES and the switch in addWidgetsForCurrentTab. It starts at 0, so General
     * shows first, and it is an instance field, so the chosen tab survives each rebuild of the
     * widgets.
     */
    private int currentTab = 0;
    /**
     * Order here must match the case numbers in addWidgetsForCurrentTab: the button at index i
     * sets currentTab to i. The array length also divides the width of the tab bar, so adding a
     * tab narrows every button.
     */
    private static final String[] TAB_NAMES = {"General", "Temperature", "Humidity", "Bands", "Underground", "Custom Modes"};

    private static final int LABEL_X = 10;
    /**
     * Also bounds the label width: FIELD_X - LABEL_X - 5 = 200 - 10 - 5 = 185 pixels, leaving a
     * 5-pixel gap before the input.
     */
    private static final int FIELD_X = 200;
    private static final int START_Y = 35;
    /**
     * Two pixels taller than FIELD_HEIGHT, which leaves a 2-pixel gap between rows; row n sits at
     * START_Y + n * ROW_HEIGHT.
     */
    private static final int ROW_HEIGHT = 22;
    private static final int FIELD_WIDTH = 150;
    private static final int FIELD_HEIGHT = 20;

    public RenreNexConfigScreen(class_437 lastScreen) {
        super(class_2561.method_43470("Natural Temperature Config"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void method_25426() {
        // The inherited hook runs first, and tabs, tab rows and Done are added after it in that
        // order, so the content depends on currentTab being set at this point.
        super.method_25426();
        addTabs();
        addWidgetsForCurrentTab();

        // Done button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), btn -> method_25419())
                .method_46434(this.field_22789 / 2 - 75, this.field_22790 - 28, 150, FIELD_HEIGHT).method_46431());
    }

    private void addTabs() {
        // Splits the screen width, less a 5-pixel margin each side, into equal slots. For a width
        // of 330 each slot is (330 - 10) / 6 = 53, tab 2 starts at x = 5 + 2 * 53 = 111, and the
        // button is 51 wide, leaving a 2-pixel gap.
        int tabWidth = (this.field_22789 - 10) / TAB_NAMES.length;
        for (int i = 0; i < TAB_NAMES.length; i++) {
            // Copied into a local because the lambda needs an effectively final value; capturing i
            // directly would not compile.
            int tabIndex = i;
            int x = 5 + i * tabWidth;
            this.method_37063(class_4185.method_46430(class_2561.method_43470(TAB_NAMES[i]), btn -> {
                // Must be set before method_41843 runs, since addWidgetsForCurrentTab reads
                // currentTab whenever method_25426 builds the rows.
                currentTab = tabIndex;
                this.method_41843();
            }).method_46434(x, 5, tabWidth - 2, 20).method_46431());
        }
    }

    private void addWidgetsForCurrentTab() {
        // No default branch is needed, because currentTab is only ever assigned 0 to 5 by the tab
        // buttons; any other value would show no rows.
        switch (currentTab) {
            case 0 -> addGeneralTab();
            case 1 -> addTemperatureTab();
            case 2 -> addHumidityTab();
            case 3 -> addBandsTab();
            case 4 -> addUndergroundTab();
            case 5 -> addCustomModesTab();
        }
    }

    // ========================================================================
    // TAB: General
    // ========================================================================

    private void addGeneralTab() {
        // Parsed with parseIntSafe, so "3.5" or an empty box is ignored and the old mode kept. Any
        // int is stored, with no check against the listed 0 to 10; the Custom Modes tab refers to
        // modes 101 to 105.
        addEditBox("Generation Mode", String.valueOf(CONFIG.generation_mode), 0,
                "0: Default, 1: Simplified, 2: Linear, 3: Custom Circular, "
                + "4: Circular, 5: Custom Banded, 6: Banded, 7: Custom Circular 6, "
                + "8: Circular 6, 9: Custom Square , 10: Square. You can see examples on the official internet page", "",
                val -> parseIntSafe(val, v -> { CONFIG.generation_mode = v; saveConfig(); }));

        // Saved on every keystroke that parses. Typing 50000 stores and saves 5, 50, 500 and 5000
        // before 50000, and clearing the box leaves the last parsed value.
        addEditBox("Equatorial Distance", String.valueOf(CONFIG.equatorial_distance), 1,
                "Distance in blocks between spawn and equator. "
                + "Earth-like: 10000000, Default: 50000, Small: 10000, Frostpunk: 0","All modes",
                val -> parseDoubleSafe(val, v -> { CONFIG.equatorial_distance = v; saveConfig(); }));

        addEditBox("Equator Offset", String.valueOf(CONFIG.equator_offset), 2,
                "Moves the equator north (positive) or south (negative). "
                + "Set equal to equatorial_distance to place the equator at 0,0","Modes 0,1,2,5,6",
                val -> parseDoubleSafe(val, v -> { CONFIG.equator_offset = v; saveConfig(); }));

        addEditBox("Wave Magnification", String.valueOf(CONFIG.wave_magnification), 3,
                "Multiplier for the wave scale of the transition between climatic bands. "
                + "Higher values = larger, more spread out waves","All modes",
                val -> parseDoubleSafe(val, v -> { CONFIG.wave_magnification = v; saveConfig(); }));

        // Row 4 in this tab is a toggle, so it takes the boolean helper; it still sits in the same
        // column as the edit boxes above.
        addBooleanButton("Looping World", CONFIG.looping_world, 4,
                "If true, the biome distribution pattern loops after the polar regions until the world border","Modes 0,1,5,6",
                v -> { CONFIG.looping_world = v; saveConfig(); });

        addBooleanButton("Multidimensional Bands", CONFIG.multidimensional_bands, 5,
                "If true, banded world generation is applied to other dimensions as well","All modes",
                v -> { CONFIG.multidimensional_bands = v; saveConfig(); });

        // Stored as typed, with no clamping to a percentage range. A value of 150 or -20 reaches
        // CONFIG unchanged.
        addEditBox("Natural Temperature Influence %", String.valueOf(CONFIG.natural_temperature_influence), 6,
                "How much natural temperature influences the generation of the world in percentage. "
                + "Works best in mode 5 if you are willing to adjust the values a little. "
                + "I suggest not lowering it below 80%","All modes",
                val -> parseDoubleSafe(val, v -> { CONFIG.natural_temperature_influence = v; saveConfig(); }));
    }

    // ========================================================================
    // TAB: Temperature
    // ========================================================================

    private void addTemperatureTab() {
        // The -100 to 100 range in the tooltip is not enforced here. parseDoubleSafe passes any
        // parsable double, so 250 is saved as is.
        addEditBox("Global Temp Modifier %", String.valueOf(CONFIG.global_temperature_modifier_percentage), 0,
                "Heats or cools the entire planet. Range: -100 to 100. "
                + "Positive = warmer, negative = colder","Modes 0,1,2,5,6",
                val -> parseDoubleSafe(val, v -> { CONFIG.global_temperature_modifier_percentage = v; saveConfig(); }));

        addEditBox("Global Temp Mitigation %", String.valueOf(CONFIG.global_temperature_mitigation_percentage), 1,
                "Reduces extreme climates. Range: 0 to 100. "
                + "Higher values make the world more uniformly temperate","Modes 0,1,2,5,6",
                val -> parseDoubleSafe(val, v -> { CONFIG.global_temperature_mitigation_percentage = v; saveConfig(); }));

        // The 8.0 value named in the tooltip is stored like any other double; this screen gives it
        // no special handling.
        addEditBox("Temperature Zone 1", String.valueOf(CONFIG.temperature_zone_1), 2,
                "Temperature for zone 1 (equator in banded/center in circular mode). "
                + "Range: -1.0 to 1.0. 8.0 = randomized","Modes 3, 5, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.temperature_zone_1 = v; saveConfig(); }));

        addEditBox("Temperature Zone 2", String.valueOf(CONFIG.temperature_zone_2), 3,
                "Temperature for zone 2 (desert in banded, ring 2 in circular). "
                + "Range: -1.0 to 1.0. 8.0 = randomized","Modes 3, 5, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.temperature_zone_2 = v; saveConfig(); }));

        addEditBox("Temperature Zone 3", String.valueOf(CONFIG.temperature_zone_3), 4,
                "Temperature for zone 3 (savanna in banded, ring 3 in circular). "
                + "Range: -1.0 to 1.0. 8.0 = randomized","Modes 3, 5, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.temperature_zone_3 = v; saveConfig(); }));

        addEditBox("Temperature Zone 4", String.valueOf(CONFIG.temperature_zone_4), 5,
                "Temperature for zone 4 (temperate in banded, outer ring in circular). "
                + "Range: -1.0 to 1.0. 8.0 = randomized","Modes 3, 5, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.temperature_zone_4 = v; saveConfig(); }));

        addEditBox("Temperature Zone 5", String.valueOf(CONFIG.temperature_zone_5), 6,
                "Temperature for zone 5 (cold in banded mode). "
                + "Range: -1.0 to 1.0. 8.0 = randomized","Modes 5, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.temperature_zone_5 = v; saveConfig(); }));

        // Deepest row on any tab: y = 35 + 7 * 22 = 189, so the box spans 189 to 209 and the rows
        // need roughly 210 pixels above the Done button.
        addEditBox("Temperature Zone 6", String.valueOf(CONFIG.temperature_zone_6), 7,
                "Temperature for zone 6 (pole in banded mode). "
                + "Range: -1.0 to 1.0. 8.0 = randomized","Modes 5, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.temperature_zone_6 = v; saveConfig(); }));
    }

    // ========================================================================
    // TAB: Humidity
    // ========================================================================

    private void addHumidityTab() {
        // Only flips and saves the flag. The zone boxes below stay editable whatever its state.
        addBooleanButton("Enable Humidity Bands", CONFIG.enable_humidity_bands, 0,
                "Enables humidity distribution in bands perpendicular to temperature bands. "
                + "In modes 3 and 5 this will overwrite the custom humidity settings","All modes except 0",
                v -> { CONFIG.enable_humidity_bands = v; saveConfig(); });

        addEditBox("Humidity Bands Width", String.valueOf(CONFIG.humidity_bands_width), 1,
                "Quarter of the distance between two zones of maximum humidity. "
                + "Larger = wider humid bands","All modes except 0",
                val -> parseDoubleSafe(val, v -> { CONFIG.humidity_bands_width = v; saveConfig(); }));

        addEditBox("Humidity Zone 1", String.valueOf(CONFIG.humidity_zone_1), 2,
                "Humidity for zone 1 (equator in banded/center in circular mode). "
                + "Range: -1.0 to 1.0. 8.0 = randomized","Modes 3, 5, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.humidity_zone_1 = v; saveConfig(); }));

        addEditBox("Humidity Zone 2", String.valueOf(CONFIG.humidity_zone_2), 3,
                "Humidity for zone 2 (desert in banded, ring 2 in circular). "
                + "Range: -1.0 to 1.0. 8.0 = randomized","Modes 3, 5, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.humidity_zone_2 = v; saveConfig(); }));

        addEditBox("Humidity Zone 3", String.valueOf(CONFIG.humidity_zone_3), 4,
                "Humidity for zone 3 (savanna in banded, ring 3 in circular). "
                + "Range: -1.0 to 1.0. 8.0 = randomized","Modes 3, 5, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.humidity_zone_3 = v; saveConfig(); }));

        addEditBox("Humidity Zone 4", String.valueOf(CONFIG.humidity_zone_4), 5,
                "Humidity for zone 4 (temperate in banded, outer ring in circular). "
                + "Range: -1.0 to 1.0. 8.0 = randomized","Modes 3, 5, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.humidity_zone_4 = v; saveConfig(); }));

        addEditBox("Humidity Zone 5", String.valueOf(CONFIG.humidity_zone_5), 6,
                "Humidity for zone 5 (cold in banded mode). "
                + "Range: -1.0 to 1.0. 8.0 = randomized","Mode 5, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.humidity_zone_5 = v; saveConfig(); }));

        addEditBox("Humidity Zone 6", String.valueOf(CONFIG.humidity_zone_6), 7,
                "Humidity for zone 6 (pole in banded mode). "
                + "Range: -1.0 to 1.0. 8.0 = randomized","Mode 5, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.humidity_zone_6 = v; saveConfig(); }));
    }

    // ========================================================================
    // TAB: Bands
    // ========================================================================

    private void addBandsTab() {
        addBooleanButton("Extra Bands", CONFIG.extra_bands, 0,
                "Adds a wider transition band between desert and jungle in Default mode. "
                + "Useful if modded biomes are not spawning","Mode 0",
                v -> { CONFIG.extra_bands = v; saveConfig(); });

        // Values are written raw. This screen does no normalizing, so 50, 25 and 25 are saved as
        // those numbers, not as fractions.
        addEditBox("Coverage Zone 1 %", String.valueOf(CONFIG.percentage_coverage_zone_1), 1,
                "Relative size of zone 1 (equator). Does not need to sum to 100 — values are normalized automatically. "
                + "DISCLAIMER: in looping mode this band is duplicated","Modes 3, 5, 6, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.percentage_coverage_zone_1 = v; saveConfig(); }));

        addEditBox("Coverage Zone 2 %", String.valueOf(CONFIG.percentage_coverage_zone_2), 2,
                "Relative size of zone 2 (desert)","Modes 3, 5, 6, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.percentage_coverage_zone_2 = v; saveConfig(); }));

        addEditBox("Coverage Zone 3 %", String.valueOf(CONFIG.percentage_coverage_zone_3), 3,
                "Relative size of zone 3 (savanna)","Modes 3, 5, 6, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.percentage_coverage_zone_3 = v; saveConfig(); }));

        addEditBox("Coverage Zone 4 %", String.valueOf(CONFIG.percentage_coverage_zone_4), 4,
                "Relative size of zone 4 (temperate)","Modes 5, 6, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.percentage_coverage_zone_4 = v; saveConfig(); }));

        addEditBox("Coverage Zone 5 %", String.valueOf(CONFIG.percentage_coverage_zone_5), 5,
                "Relative size of zone 5 (cold)","Modes 5, 6, 7, 9",
                val -> parseDoubleSafe(val, v -> { CONFIG.percentage_coverage_zone_5 = v; saveConfig(); }));

        addEditBox("Coverage Zone 6 %", String.valueOf(CONFIG.percentage_coverage_zone_6), 6,
                "Relative size of zone 6 (pole). "
                + "DISCLAIMER: in looping mode this band is duplicated","Modes 5, 6",
                val -> parseDoubleSafe(val, v -> { CONFIG.percentage_coverage_zone_6 = v; saveConfig(); }));
    }

    // ========================================================================
    // TAB: Underground
    // ========================================================================

    private void addUndergroundTab() {
        addBooleanButton("Randomize Underground", CONFIG.randomize_underground, 0,
                "Ignores surface biome distribution underground. "
                + "Useful for mods that add underground biomes like Terralith","All modes",
                v -> { CONFIG.randomize_underground = v; saveConfig(); });

        // Uses the double parser, so both -64 and -63.5 are accepted for this Y level.
        addEditBox("Randomize Below Y", String.valueOf(CONFIG.randomize_underground_below_y), 1,
                "Y level below which underground randomization applies","All modes",
                val -> parseDoubleSafe(val, v -> { CONFIG.randomize_underground_below_y = v; saveConfig(); }));

        // "0/1/2" is only a label; parseIntSafe accepts any int, such as 7 or -1.
        addEditBox("Randomization Type (0/1/2)", String.valueOf(CONFIG.underground_randomization_type), 2,
                "0: fully random, 1: half random (similar to surface), "
                + "2: fully random including under jungles of mode 0","All modes",
                val -> parseIntSafe(val, v -> { CONFIG.underground_randomization_type = v; saveConfig(); }));
    }

    // ========================================================================
    // TAB: Custom Modes
    // ========================================================================

    private void addCustomModesTab() {
        // These fields are strings, so the text is saved without parsing on every change,
        // including an empty box or a partly typed ID.
        addEditBox("Custom Mode ID 1 (101)", CONFIG.custom_mode_id_1, 0,
                "ID of the custom temperature/humidity mode to use when generation_mode = 101. "
                + "Provided by addon mods","Mode 101",
                val -> { CONFIG.custom_mode_id_1 = val; saveConfig(); });

        addEditBox("Custom Mode ID 2 (102)", CONFIG.custom_mode_id_2, 1,
                "ID of the custom temperature/humidity mode to use when generation_mode = 102. "
                + "Provided by addon mods","Mode 102",
                val -> { CONFIG.custom_mode_id_2 = val; saveConfig(); });

        addEditBox("Custom Mode ID 3 (103)", CONFIG.custom_mode_id_3, 2,
                "ID of the custom temperature/humidity mode to use when generation_mode = 103. "
                + "Provided by addon mods","Mode 103",
                val -> { CONFIG.custom_mode_id_3 = val; saveConfig(); });

        addEditBox("Custom Mode ID 4 (104)", CONFIG.custom_mode_id_4, 3,
                "ID of the custom temperature/humidity mode to use when generation_mode = 104. "
                + "Provided by addon mods","Mode 104",
                val -> { CONFIG.custom_mode_id_4 = val; saveConfig(); });

        addEditBox("Custom Mode ID 5 (105)", CONFIG.custom_mode_id_5, 4,
                "ID of the custom temperature/humidity mode to use when generation_mode = 105. "
                + "Provided by addon mods","Mode 105",
                val -> { CONFIG.custom_mode_id_5 = val; saveConfig(); });
    }

    // ========================================================================
    // Widget helpers
    // ========================================================================

    private void addEditBox(String label, String currentValue, int row, String tooltip, String modeHint, Consumer<String> onChanged) {
        // Row 3 gives y = 35 + 3 * 22 = 101. The label and hint are drawn at y + 4 = 105 so their
        // text sits level with the box.
        int y = START_Y + row * ROW_HEIGHT;

        // Label
        class_7842 labelWidget = new class_7842(LABEL_X, y + 4, FIELD_X - LABEL_X - 5, FIELD_HEIGHT,
                class_2561.method_43470(label), field_22793);
        // The same tooltip is attached to both the label and the box, so hovering either shows it;
        // the mode hint gets none.
        labelWidget.method_47400(class_7919.method_47407(class_2561.method_43470(tooltip)));
        this.method_37063(labelWidget);

        // Edit box
        class_342 box = new class_342(field_22793, FIELD_X, y, FIELD_WIDTH, FIELD_HEIGHT,
                class_2561.method_43470(label));
        // The current value is placed before onChanged is attached on the next line, so filling
        // the box cannot reach the callback or trigger a save.
        box.method_1852(currentValue);
        box.method_1863(onChanged);
        box.method_47400(class_7919.method_47407(class_2561.method_43470(tooltip)));
        this.method_37063(box);

        // Mode hint
        class_7842 lbl = new class_7842(FIELD_X + FIELD_WIDTH + 5, y + 4, this.field_22789 - FIELD_X - FIELD_WIDTH - 10, FIELD_HEIGHT, class_2561.method_43470(modeHint).method_27692(class_124.field_1080), field_22793);
        // The hint starts 5 pixels past the input, at x = 200 + 150 + 5 = 355. Its width is
        // whatever remains less a 5-pixel margin: a 427-wide screen leaves 427 - 360 = 67.
        this.method_37063(lbl);
    }

    private void addBooleanButton(String label, boolean currentValue, int row, String tooltip, String modeHint, Consumer<Boolean> onChanged) {
        int y = START_Y + row * ROW_HEIGHT;
        // A one-element array gives the click lambda a mutable copy of the flag, which a captured
        // local cannot be. Each button gets its own holder, rebuilt from CONFIG whenever the rows
        // are rebuilt.
        final boolean[] state = {currentValue};

        // Label
        class_7842 labelWidget = new class_7842(LABEL_X, y + 4, FIELD_X - LABEL_X - 5, FIELD_HEIGHT,
                class_2561.method_43470(label), field_22793);
        labelWidget.method_47400(class_7919.method_47407(class_2561.method_43470(tooltip)));
        this.method_37063(labelWidget);

        // Toggle button
        class_4185 btn = class_4185.method_46430(class_2561.method_43470(currentValue ? "true" : "false"), b -> {
            // Flips the held flag first, so both the new label and the callback see the value
            // after the click. From false, one click shows "true" and passes true.
            state[0] = !state[0];
            b.method_25355(class_2561.method_43470(state[0] ? "true" : "false"));
            onChanged.accept(state[0]);
        }).method_46434(FIELD_X, y, FIELD_WIDTH, FIELD_HEIGHT).method_46431();
        btn.method_47400(class_7919.method_47407(class_2561.method_43470(tooltip)));
        this.method_37063(btn);

        // Mode hint
        class_7842 lbl = new class_7842(FIELD_X + FIELD_WIDTH + 5, y + 4, this.field_22789 - FIELD_X - FIELD_WIDTH - 10, FIELD_HEIGHT, class_2561.method_43470(modeHint).method_27692(class_124.field_1080), field_22793);
        this.method_37063(lbl);
    }

    /**
     * Text that is empty or unparsable, such as "-" or "1e", throws, and the consumer is skipped,
     * so the config keeps its previous value and nothing is saved. Double.parseDouble also accepts
     * forms such as " 2.5 ", "NaN" and "Infinity", and these reach the consumer.
     */
    private void parseDoubleSafe(String val, Consumer<Double> consumer) {
        try { consumer.accept(Double.parseDouble(val)); } catch (NumberFormatException ignored) {}
    }

    /**
     * Stricter than the double parser: surrounding spaces, decimals and values outside the int
     * range, such as 3000000000, all throw and are dropped silently.
     */
    private void parseIntSafe(String val, Consumer<Integer> consumer) {
        try { consumer.accept(Integer.parseInt(val)); } catch (NumberFormatException ignored) {}
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // method_25420 runs before the inherited method_25394, so whatever it draws lies under the
        // widgets drawn by the inherited pass.
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // Nothing is saved here, because every edit has already called saveConfig; closing only
        // switches field_22787 back to lastScreen.
        this.field_22787.method_1507(lastScreen);
    }
}
