// Stand-in for Minecraft's ClickableWidget (intermediary class_339): position, size, message, tooltip.
package net.minecraft;

/**
 * Position, size and message are public fields here, whereas the game keeps them behind accessors,
 * and nothing is ever drawn.
 */
public abstract class class_339 {

    public int x, y, width, height;
    public class_2561 message;
    public class_7919 tooltip;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }
}
