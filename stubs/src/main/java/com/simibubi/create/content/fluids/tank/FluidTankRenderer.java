// Stand-in for Create's FluidTankRenderer: draws nothing here, the renderer is not rebuilt.
package com.simibubi.create.content.fluids.tank;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class FluidTankRenderer implements BlockEntityRenderer<FluidTankBlockEntity> {
    public FluidTankRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * Create's renderer draws the fluid level inside the tank.
     */
    @Override
    public void render(FluidTankBlockEntity be, float partialTick, PoseStack ms, MultiBufferSource buffers, int light, int overlay) {
    }
}
