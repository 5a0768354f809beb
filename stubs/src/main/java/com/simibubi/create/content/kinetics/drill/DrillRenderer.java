// Stand-in for Create's DrillRenderer: draws nothing here, the renderer is not rebuilt.
package com.simibubi.create.content.kinetics.drill;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class DrillRenderer implements BlockEntityRenderer<DrillBlockEntity> {
    public DrillRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * Create's renderer draws the spinning drill head here.
     */
    @Override
    public void render(DrillBlockEntity be, float partialTick, PoseStack ms, MultiBufferSource buffers, int light, int overlay) {
    }
}
