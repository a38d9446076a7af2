/*
 * Holds every user setting as a public field with its default value. Other code reads the fields
 * directly, as HumidityCalculator does through CONFIG.
 */
package renrenex;

// The settings, stored as JSON in config/renrenex.json
public class RenreNexConfig {

    public boolean show_gui_button = true;

    // General
    public int generation_mode = 0;
    public double equatorial_distance = 50000;
    public double equator_offset = 0;
    public double wave_magnification = 1;
    public boolean looping_world = true;
    public boolean multidimensional_bands = false;
    public double natural_temperature_influence = 100;

    // Temperature (zones: mode 6's own values; 8.0 = randomized)
    public double global_temperature_modifier_percentage = 0;
    public double global_temperature_mitigation_percentage = 0;
    public double temperature_zone_1 = 0.25;
    public double temperature_zone_2 = 0.7;
    public double temperature_zone_3 = 0.5;
    public double temperature_zone_4 = 0.0;
    public double temperature_zone_5 = -0.25;
    public double temperature_zone_6 = -0.7;

    // Humidity
    public boolean enable_humidity_bands = false;
    public double humidity_bands_width = 10000;
    public double humidity_offset = 0;
    /**
     * A humidity zone set to 8.0 takes random humidity, because HumidityCalculator.zones replaces
     * it with random_u for each sample.
     */
    public double humidity_zone_1 = 8.0;
    public double humidity_zone_2 = 8.0;
    public double humidity_zone_3 = 8.0;
    public double humidity_zone_4 = 8.0;
    public double humidity_zone_5 = 8.0;
    public double humidity_zone_6 = 8.0;

    // Bands
    public boolean extra_bands = false;
    /**
     * Coverages act as weights, not strict percentages: zones() divides each by the sum over the
     * zones in use. With four zones the defaults give 20/80 = 0.25 each. With six zones the shares
     * are 0.2, 0.2, 0.2, 0.2, 0.1 and 0.1.
     */
    public double percentage_coverage_zone_1 = 20;
    public double percentage_coverage_zone_2 = 20;
    public double percentage_coverage_zone_3 = 20;
    public double percentage_coverage_zone_4 = 20;
    public double percentage_coverage_zone_5 = 10;
    public double percentage_coverage_zone_6 = 10;

    // Underground
    public boolean randomize_underground = false;
    public double randomize_underground_below_y = 0;
    /**
     * calculateDefault compares its context's underground_randomization_type with 2: only type 2
     * lets the jungle band's humidity of 1.0 be mixed with random humidity underground.
     */
    public int underground_randomization_type = 0;

    // Custom modes (101-105), ids registered by addon mods
    public String custom_mode_id_1 = "";
    public String custom_mode_id_2 = "";
    public String custom_mode_id_3 = "";
    public String custom_mode_id_4 = "";
    public String custom_mode_id_5 = "";
}
