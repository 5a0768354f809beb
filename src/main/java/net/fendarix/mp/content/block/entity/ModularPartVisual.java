/*
 * Renders a modular machine's drawn model, which is the mounted part or else the host's base, as a
 * single rotating instance on the host's model direction, optionally turned to its mounted
 * direction. Every tick the drawn model is compared by reference. On a change, the existing
 * instance moves into the instancer of the new model, so its pose and rotation carry over without
 * a rebuild.
 */
package net.fendarix.mp.content.block.entity;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.base.SingleAxisRotatingVisual;
import com.simibubi.create.foundation.render.AllInstanceTypes;

import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.api.visual.TickableVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.model.Models;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.Nullable;

/**
 * Visual rotante del modello disegnato da una macchina modulare: quando il
 * modello cambia, l'istanza esistente passa al nuovo modello mantenendo
 * posa e rotazione.
 */
public class ModularPartVisual<T extends KineticBlockEntity & ModularHost>
		extends SingleAxisRotatingVisual<T> {

	@Nullable
	private PartialModel corrente;

	public ModularPartVisual(VisualizationContext context, T blockEntity, float partialTick) {
		super(context, blockEntity, partialTick, blockEntity.versoDelModello(),
				modello(blockEntity.getModelloDisegnato()));
		corrente = blockEntity.getModelloDisegnato();
		// Null leaves the model on its own direction; this rotation is applied only here, at
		// construction.
		Direction verso = blockEntity.versoMontato();
		if (verso != null)
			rotatingModel.rotateToFace(blockEntity.versoDelModello(), verso).setChanged();
	}

	// Senza modello si usa quello vuoto dell'aria
	static Model modello(@Nullable PartialModel pezzo) {
		return pezzo == null ? Models.block(Blocks.AIR.defaultBlockState()) : Models.partial(pezzo);
	}

	@Override
	public void tick(TickableVisual.Context context) {
		super.tick(context);
		PartialModel pezzo = blockEntity.getModelloDisegnato();
		if (pezzo != corrente) {
			corrente = pezzo;
			// stealInstance moves the instance with its data, including the rotation set above.
			instancerProvider().instancer(AllInstanceTypes.ROTATING, modello(pezzo))
					.stealInstance(rotatingModel);
		}
	}
}
