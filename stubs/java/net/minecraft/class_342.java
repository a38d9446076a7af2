// Stand-in for Minecraft's TextFieldWidget (intermediary class_342): an edit box with a change listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {

    public String text = "";
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    // Setting the text calls the change listener, as typing does
    public void method_1852(String text) {
        this.text = text;
        if (changedListener != null) changedListener.accept(text);
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }
}
