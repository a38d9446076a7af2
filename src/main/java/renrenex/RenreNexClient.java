/*
 * Adds a button labelled "NT" to class_442 screens when CONFIG.show_gui_button is set; pressing it
 * opens RenreNexConfigScreen with that screen as parent. Two AFTER_INIT listeners share the static
 * ntConfigButton. The first creates and adds the button and clears the field when the screen is
 * removed. The second hooks each render of the screen and moves the button.
 */
package renrenex;

import static renrenex.RenreNex.CONFIG;

import renrenex.client.gui.RenreNexConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_442;

@Environment(EnvType.CLIENT)
public class RenreNexClient implements ClientModInitializer {

    /**
     * Shared by both listeners and null whenever no button exists, which is why the render hook
     * checks it first.
     */
    private static class_4185 ntConfigButton = null;

    @Override
    public void onInitializeClient() {

        // Register a button for the config screen
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {

            if (!CONFIG.show_gui_button) return; // Check if there should be a button, depending on the config

            if (screen instanceof class_442) {
                // Create the button
                ntConfigButton =  class_4185.method_46430(
                                class_2561.method_43470("NT"),
                                btn -> client.method_1507(new RenreNexConfigScreen(screen))
                        )
                        .method_46434(20, scaledHeight - 40, 30,20)
                        .method_46431();

                Screens.getButtons(screen).add(ntConfigButton);

                // Remove button on screen removal
                ScreenEvents.remove(screen).register(s -> ntConfigButton = null);
            }
        });
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (screen instanceof class_442) {
                    // Registered even when show_gui_button is off. Every frame it passes 20 and
                    // s.field_22790 - 40 to the button, so the button follows the screen's current
                    // value rather than the scaledHeight captured at init.
                    ScreenEvents.afterRender(screen).register((s, drawContext, mouseX, mouseY, tickDelta) -> {
                        if (ntConfigButton != null) {
                            ntConfigButton.method_46421(20);
                            ntConfigButton.method_46419(s.field_22790 - 40);
                        }
                    });
                }

            });
    }
}
