package renrenex;

import net.minecraft.class_1937;
import net.minecraft.class_5321;

// Implemented on MultiNoiseBiomeSource by DimensionManager: the dimension the source serves
public interface DimensionAwareBiomeSource {

    void renrenex$setDimensionKey(class_5321<class_1937> key);

    class_5321<class_1937> renrenex$getDimensionKey();
}
