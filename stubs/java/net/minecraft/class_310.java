// Stand-in for Minecraft's MinecraftClient (intermediary class_310): a headless window holding one screen.
package net.minecraft;

public class class_310 {

    public int width = 854, height = 480;
    public class_437 field_1755;

    // setScreen: the old screen is removed, the new one initialised at the window's size
    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.removeEvent.invoker().onRemove(field_1755);
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
    }

    // One frame: the screen renders, then its after-render event fires
    public void render() {
        if (field_1755 == null) return;
        class_332 context = new class_332();
        field_1755.method_25394(context, 0, 0, 0);
        field_1755.afterRenderEvent.invoker().afterRender(field_1755, context, 0, 0, 0);
    }
}
