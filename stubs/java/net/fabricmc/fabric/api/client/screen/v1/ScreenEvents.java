// Stand-in for Fabric API's ScreenEvents: AFTER_INIT for every screen, remove and after-render per screen.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class ScreenEvents {

    public static final Event<AfterInit> AFTER_INIT = new Event<>(AfterInit.class);

    /**
     * Null before the screen's first init; Fabric API throws then.
     */
    public static Event<Remove> remove(class_437 screen) {
        return screen.removeEvent;
    }

    public static Event<AfterRender> afterRender(class_437 screen) {
        return screen.afterRenderEvent;
    }

    public interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }

    public interface Remove {
        void onRemove(class_437 screen);
    }

    public interface AfterRender {
        void afterRender(class_437 screen, class_332 drawContext, int mouseX, int mouseY, float tickDelta);
    }
}
