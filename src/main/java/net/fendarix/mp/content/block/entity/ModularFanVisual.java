/*
 * Draws the encased fan as two rotating instances: a half shaft at the base speed and the mounted
 * part's blade at a boosted speed. Both are turned from the host's model direction to the side
 * opposite FACING. The constructor builds both. On each update the shaft is refreshed; the blade
 * is swapped for a new instance when the part model object changes, and otherwise only its speed
 * is refreshed. Light for the shaft is sampled from the block behind, and for the blade from the
 * block in front.
 */
package net.fendarix.mp.content.block.entity;

import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityVisual;
import com.simibubi.create.content.kinetics.base.RotatingInstance;
import com.simibubi.create.foundation.render.AllInstanceTypes;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.model.Models;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import java.util.function.Consumer;

import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.jetbrains.annotations.Nullable;

/**
 * Visual del fan modulare: mezza asta sul retro e pala del pezzo montato
 * sul davanti; quando il pezzo cambia la pala viene ricreata col nuovo
 * modello.
 */
public class ModularFanVisual extends KineticBlockEntityVisual<ModularEncasedFanBlockEntity> {

    private final Direction verso;
    private final Direction opposto;

    /**
     * Final because only the blade depends on the part, so the shaft is never rebuilt.
     */
    private final RotatingInstance asta;
    private RotatingInstance pala;
    @Nullable
    private PartialModel corrente;

    public ModularFanVisual(VisualizationContext context, ModularEncasedFanBlockEntity blockEntity,
                            float partialTick) {
        super(context, blockEntity, partialTick);
        verso = blockState.hasProperty(BlockStateProperties.FACING)
                ? blockState.getValue(BlockStateProperties.FACING) : Direction.NORTH;
        opposto = verso.getOpposite();
        corrente = blockEntity.getPartModel();

        asta = instancerProvider()
                .instancer(AllInstanceTypes.ROTATING, Models.partial(AllPartialModels.SHAFT_HALF))
                .createInstance();
        asta.setup(blockEntity)
                .setPosition(getVisualPosition())
                .rotateToFace(blockEntity.versoDelModello(), opposto)
                .setChanged();

        pala = creaPala();
    }

    private RotatingInstance creaPala() {
        RotatingInstance nuova = instancerProvider()
                .instancer(AllInstanceTypes.ROTATING, ModularPartVisual.modello(corrente))
                .createInstance();
        nuova.setup(blockEntity, velocitaPala())
                .setPosition(getVisualPosition())
                .rotateToFace(blockEntity.versoDelModello(), opposto)
                .setChanged();
        return nuova;
    }

    // La pala gira a velocita' quintupla, limitata tra 80 e 1280 in valore assoluto.
    private float velocitaPala() {
        // Examples: speed 32 gives 160 and stays; speed 8 gives 40, raised to 80; speed 300 gives
        // 1500, cut to 1280; speed -8 gives -80. Speed 0 stays 0, since neither branch runs.
        float velocita = blockEntity.getSpeed() * 5;
        if (velocita > 0) velocita = Mth.clamp(velocita, 80, 1280);
        if (velocita < 0) velocita = Mth.clamp(velocita, -1280, -80);
        return velocita;
    }

    @Override
    public void update(float partialTick) {
        asta.setup(blockEntity).setChanged();
        PartialModel pezzo = blockEntity.getPartModel();
        if (pezzo != corrente) {
            corrente = pezzo;
            pala.delete();
            pala = creaPala();
            // The new blade is lit at once from the block in front; return skips the speed setup
            // below, already done in creaPala.
            relight(pos.relative(verso), pala);
            return;
        }
        pala.setup(blockEntity, velocitaPala()).setChanged();
    }

    @Override
    public void updateLight(float partialTick) {
        // Each instance is lit from the neighbour on its own side, not from the fan block itself.
        relight(pos.relative(opposto), asta);
        relight(pos.relative(verso), pala);
    }

    @Override
    protected void _delete() {
        asta.delete();
        pala.delete();
    }

    @Override
    public void collectCrumblingInstances(Consumer<Instance> consumer) {
        consumer.accept(asta);
        consumer.accept(pala);
    }
}
