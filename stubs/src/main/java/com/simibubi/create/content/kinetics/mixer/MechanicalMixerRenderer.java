// Stand-in for Create's MechanicalMixerRenderer: draws nothing here, the renderer is not rebuilt.
package com.simibubi.create.content.kinetics.mixer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class MechanicalMixerRenderer implements BlockEntityRenderer<MechanicalMixerBlockEntity> {
    public MechanicalMixerRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * Create's renderer draws the mixer's pole and head here.
     */
    @Override
    public void render(MechanicalMixerBlockEntity be, float partialTick, PoseStack ms, MultiBufferSource buffers, int light, int overlay) {
    }
}
