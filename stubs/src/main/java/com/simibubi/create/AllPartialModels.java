// Stand-in for Create's AllPartialModels.
package com.simibubi.create;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import net.minecraft.resources.ResourceLocation;

/**
 * Lists only five partial models; Create's real class defines many more.
 */
public class AllPartialModels {
    public static final PartialModel SHAFT_HALF = block("shaft_half"),
            SHAFT = block("shaft"),
            SHAFTLESS_COGWHEEL = block("cogwheel_shaftless"),
            MECHANICAL_PRESS_HEAD = block("mechanical_press/head"),
            MECHANICAL_MIXER_HEAD = block("mechanical_mixer/head");

    private static PartialModel block(String path) { return PartialModel.of(ResourceLocation.fromNamespaceAndPath("create", "block/" + path)); }
}
