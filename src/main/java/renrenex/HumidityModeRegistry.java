package renrenex;

import java.util.HashMap;
import java.util.Map;

public class HumidityModeRegistry {

    private static final Map<String, HumidityMode> MODES = new HashMap<>();

    public static void register(String id, HumidityMode mode) {
        MODES.put(id, mode);
    }

    // An id that nothing registered gets the default mode
    public static HumidityMode get(String id) {
        return MODES.getOrDefault(id, MODES.get("default"));
    }
}
