// Stand-in for Catnip's BaseConfigScreen.
package net.createmod.catnip.config.ui;

import net.minecraft.client.gui.screens.Screen;

public class BaseConfigScreen extends Screen {
    public final Screen parent;
    public final String modID;

    public BaseConfigScreen(Screen parent, String modID) {
        this.parent = parent;
        this.modID = modID;
    }
}
