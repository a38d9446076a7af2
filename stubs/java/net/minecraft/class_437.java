// Stand-in for Minecraft's Screen (intermediary class_437), with the hooks Fabric API adds to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.event.Event;

/**
 * Rendering and background drawing do nothing here, and every widget goes into one public list
 * instead of the game's separate child, drawable and selectable lists.
 */
public class class_437 {

    public final class_2561 field_22785;
    public final List<class_339> children = new ArrayList<>();
    public Event<ScreenEvents.Remove> removeEvent;
    public Event<ScreenEvents.AfterRender> afterRenderEvent;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    // init(client, width, height): clears the widgets, calls init(), then Fabric's AFTER_INIT with fresh per-screen events
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        // Each init makes a fresh text renderer, where the game takes the client's shared one, and
        // Fabric's BEFORE_INIT never fires here.
        field_22793 = new class_327();
        field_22789 = width;
        field_22790 = height;
        children.clear();
        removeEvent = new Event<>(ScreenEvents.Remove.class);
        afterRenderEvent = new Event<>(ScreenEvents.AfterRender.class);
        method_25426();
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }

    protected void method_25426() {
    }

    public <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    protected void method_41843() {
        method_25423(field_22787, field_22789, field_22790);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25420(class_332 context) {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
