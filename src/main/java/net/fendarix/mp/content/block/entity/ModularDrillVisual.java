/*
 * Draws the drill's mounted bit as one rotating instance, turned from the model's SOUTH
 * orientation to the block's FACING, or NORTH when the state has no FACING. The constructor reads
 * the current part model and builds the bit. On each update the model is compared by reference:
 * when it differs, the bit is deleted and a fresh one is built; otherwise only its rotation is
 * refreshed. With no part the bit uses the empty air model.
 */
package net.fendarix.mp.content.block.entity;

import com.simibubi.create.content.kinetics.base.KineticBlockEntityVisual;
import com.simibubi.create.content.kinetics.base.RotatingInstance;
import com.simibubi.create.foundation.render.AllInstanceTypes;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import java.util.function.Consumer;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.jetbrains.annotations.Nullable;

/**
 * Visual del trapano modulare: la punta del pezzo montato ruota orientata
 * secondo il FACING del blocco; quando il pezzo cambia l'istanza viene
 * ricreata col nuovo modello (nessun modello senza pezzo).
 */
public class ModularDrillVisual extends KineticBlockEntityVisual<ModularDrillBlockEntity> {

    /**
     * Read once in the constructor and reused for every rebuilt bit.
     */
    private final Direction verso;

    private RotatingInstance punta;
    @Nullable
    private PartialModel corrente;

    public ModularDrillVisual(VisualizationContext context, ModularDrillBlockEntity blockEntity,
                              float partialTick) {
        super(context, blockEntity, partialTick);
        verso = blockState.hasProperty(BlockStateProperties.FACING)
                ? blockState.getValue(BlockStateProperties.FACING) : Direction.NORTH;
        corrente = blockEntity.getPartModel();
        punta = creaPunta();
    }

    private RotatingInstance creaPunta() {
        RotatingInstance nuova = instancerProvider()
                .instancer(AllInstanceTypes.ROTATING, ModularPartVisual.modello(corrente))
                .createInstance();
        nuova.rotateToFace(Direction.SOUTH, verso)
                .setup(blockEntity)
                .setPosition(getVisualPosition())
                .setChanged();
        return nuova;
    }

    @Override
    public void update(float partialTick) {
        PartialModel pezzo = blockEntity.getPartModel();
        // Reference comparison: the same PartialModel object counts as unchanged.
        if (pezzo != corrente) {
            corrente = pezzo;
            punta.delete();
            punta = creaPunta();
            // The fresh instance has not been lit yet, so it is relit right away; return skips the
            // setup below, which creaPunta already did.
            relight(punta);
            return;
        }
        punta.setup(blockEntity).setChanged();
    }

    @Override
    public void updateLight(float partialTick) {
        relight(punta);
    }

    @Override
    protected void _delete() {
        punta.delete();
    }

    @Override
    public void collectCrumblingInstances(Consumer<Instance> consumer) {
        consumer.accept(punta);
    }
}
