package renrenex;

import java.util.HashMap;
import java.util.Map;

public class TemperatureModeRegistry {

    private static final Map<String, TemperatureMode> MODES = new HashMap<>();

    public static void register(String id, TemperatureMode mode) {
        MODES.put(id, mode);
    }

    // An id that nothing registered gets the default mode
    public static TemperatureMode get(String id) {
        return MODES.getOrDefault(id, MODES.get("default"));
    }
}
