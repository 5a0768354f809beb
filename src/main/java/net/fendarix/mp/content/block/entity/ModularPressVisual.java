/*
 * Draws a modular press with Flywheel instances: Create's shaft, which spins with the kinetic
 * network, and the mounted head, which is turned toward the press's horizontal facing. The facing
 * is read once in the constructor and falls back to NORTH when the state has no HORIZONTAL_FACING.
 * Each update refreshes the shaft and compares the head model with the cached one. If the model
 * differs, the head instance is deleted and rebuilt. Unlike the mixer, an unchanged head is not
 * set up again.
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
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.jetbrains.annotations.Nullable;

/**
 * Visual della pressa modulare: l'asse di Create che gira e la testa del
 * pezzo montato, ferma e orientata secondo il FACING orizzontale; quando la
 * testa cambia l'istanza viene ricreata col nuovo modello (nessun modello
 * senza testa).
 */
public class ModularPressVisual extends KineticBlockEntityVisual<ModularPressBlockEntity> {

    /**
     * Read once here and shared by the shaft and the head for their orientation.
     */
    private final Direction verso;

    private final RotatingInstance asse;
    private RotatingInstance testa;
    /**
     * The model the current testa was built with; null when no head is mounted.
     */
    @Nullable
    private PartialModel corrente;

    public ModularPressVisual(VisualizationContext context, ModularPressBlockEntity blockEntity,
                              float partialTick) {
        super(context, blockEntity, partialTick);
        verso = blockState.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
                ? blockState.getValue(BlockStateProperties.HORIZONTAL_FACING) : Direction.NORTH;
        corrente = blockEntity.getHeadModel();

        asse = instancerProvider()
                .instancer(AllInstanceTypes.ROTATING, Models.partial(AllPartialModels.SHAFT))
                .createInstance();
        // The shaft is turned from UP toward the facing's clockwise neighbour, so it lies
        // horizontally across the press. For example, facing NORTH gives EAST.
        asse.rotateToFace(Direction.UP, verso.getClockWise())
                .setup(blockEntity)
                .setPosition(getVisualPosition())
                .setChanged();

        testa = creaTesta();
    }

    private RotatingInstance creaTesta() {
        // corrente must already hold the wanted model; update assigns it before calling this.
        RotatingInstance nuova = instancerProvider()
                .instancer(AllInstanceTypes.ROTATING, ModularPartVisual.modello(corrente))
                .createInstance();
        // The head moves up and down but never spins.
        nuova.rotateToFace(Direction.SOUTH, verso)
                .setup(blockEntity, 0)
                .setPosition(getVisualPosition())
                .setChanged();
        return nuova;
    }

    @Override
    public void update(float partialTick) {
        // Only the shaft follows the current speed. The head keeps the zero speed it was built
        // with, so an unchanged head needs no refresh.
        asse.setup(blockEntity).setChanged();
        PartialModel pezzo = blockEntity.getHeadModel();
        // Reference comparison: any different model, null included, rebuilds the head.
        if (pezzo != corrente) {
            corrente = pezzo;
            testa.delete();
            testa = creaTesta();
            // The new instance carries no light until relit, so it is relit immediately.
            relight(testa);
        }
    }

    @Override
    public void updateLight(float partialTick) {
        relight(asse, testa);
    }

    @Override
    protected void _delete() {
        asse.delete();
        testa.delete();
    }

    @Override
    public void collectCrumblingInstances(Consumer<Instance> consumer) {
        consumer.accept(asse);
        consumer.accept(testa);
    }
}
