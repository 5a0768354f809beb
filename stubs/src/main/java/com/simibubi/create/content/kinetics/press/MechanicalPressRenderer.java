// Stand-in for Create's MechanicalPressRenderer: draws nothing here, the renderer is not rebuilt.
package com.simibubi.create.content.kinetics.press;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class MechanicalPressRenderer implements BlockEntityRenderer<MechanicalPressBlockEntity> {
    public MechanicalPressRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * Create's renderer draws the press head here.
     */
    @Override
    public void render(MechanicalPressBlockEntity be, float partialTick, PoseStack ms, MultiBufferSource buffers, int light, int overlay) {
    }
}
