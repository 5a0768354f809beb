/*
 * Draws the blade of a modular saw each frame through a cached buffer rather than an instance
 * visual. The blade model is looked up by the part's tier, by whether the saw is vertical and by
 * whether it is spinning. Nothing is drawn without a ModularPartItem, or when no model exists for
 * that combination.
 */
package net.fendarix.mp.content.block.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.kinetics.saw.SawBlock;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.createmod.catnip.math.AngleHelper;
import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.fendarix.mp.content.MPTier;
import net.fendarix.mp.content.item.ModularPartItem;
import net.fendarix.mp.registry.MPPartialModels;

/**
 * Disegna la lama della sega modulare scelta in base al tier del pezzo
 * montato, all'orientamento della sega e al fatto che stia girando.
 */
@OnlyIn(Dist.CLIENT)
public class ModularSawRenderer implements BlockEntityRenderer<ModularSawBlockEntity> {

	public ModularSawRenderer(BlockEntityRendererProvider.Context ctx) {}

	@Override
	public void render(ModularSawBlockEntity be, float partialTick, PoseStack ms,
					   MultiBufferSource buffers, int light, int overlay) {
		ItemStack pezzo = be.getPart();
		if (pezzo.isEmpty() || !(pezzo.getItem() instanceof ModularPartItem item)) return;

		BlockState state = be.getBlockState();
		boolean orizzontale = SawBlock.isHorizontal(state);
		boolean gira = be.getSpeed() != 0;

		// The second argument is true for a vertical saw, and the third is true at any nonzero
		// speed, negative included.
		PartialModel lama = MPPartialModels.lamaSega(item.getTier(), !orizzontale, gira);
		if (lama == null) return;

		SuperByteBuffer lastra = CachedBuffers.partialFacing(lama, state);
		// Vertical saws whose axis runs along the first coordinate get the blade turned 90 degrees
		// about the vertical axis, around the block centre.
		if (!orizzontale && state.getValue(SawBlock.AXIS_ALONG_FIRST_COORDINATE))
			lastra.rotateCentered(AngleHelper.rad(90), Direction.UP);

		lastra.light(light).renderInto(ms, buffers.getBuffer(RenderType.cutoutMipped()));
	}

	/** Vero se per il tier esiste un modello della lama. */
	public static boolean haModello(MPTier tier) {
		// Only the horizontal, still variant is checked.
		return MPPartialModels.lamaSega(tier, false, false) != null;
	}
}
