/*
 * Draws a modular mixer with Flywheel instances: a shaftless cogwheel at the block's position and
 * the mounted whisk one block below. Both spin with the block entity's kinetic state. The
 * constructor caches the whisk model. Each update re-reads that model from the block entity; if it
 * differs, the old whisk instance is deleted and a new one is built from a fresh instancer for
 * that model. Both instances are relit together, deleted together and offered for the
 * block-breaking overlay.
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

import org.jetbrains.annotations.Nullable;

/**
 * Visual del miscelatore modulare: l'ingranaggio di Create e la frusta del
 * pezzo montato, che ruota sotto di esso; quando la frusta cambia l'istanza
 * viene ricreata col nuovo modello (nessun modello senza frusta).
 */
public class ModularMixerVisual extends KineticBlockEntityVisual<ModularMixerBlockEntity> {

    private final RotatingInstance ingranaggio;
    /**
     * Not final, because it is replaced by a new instance whenever the whisk model changes.
     */
    private RotatingInstance frusta;
    /**
     * The model the current frusta was built with; null when no whisk is mounted.
     */
    @Nullable
    private PartialModel corrente;

    public ModularMixerVisual(VisualizationContext context, ModularMixerBlockEntity blockEntity,
                              float partialTick) {
        super(context, blockEntity, partialTick);
        // corrente must be set before creaFrusta runs, because creaFrusta reads it to choose the
        // model.
        corrente = blockEntity.getWhiskModel();

        ingranaggio = instancerProvider()
                .instancer(AllInstanceTypes.ROTATING, Models.partial(AllPartialModels.SHAFTLESS_COGWHEEL))
                .createInstance();
        ingranaggio.setup(blockEntity)
                .setPosition(getVisualPosition())
                .setChanged();

        frusta = creaFrusta();
    }

    private RotatingInstance creaFrusta() {
        RotatingInstance nuova = instancerProvider()
                .instancer(AllInstanceTypes.ROTATING, ModularPartVisual.modello(corrente))
                .createInstance();
        // The whisk is placed one block below the mixer's own position.
        nuova.setup(blockEntity)
                .setPosition(getVisualPosition().below())
                .setChanged();
        return nuova;
    }

    @Override
    public void update(float partialTick) {
        ingranaggio.setup(blockEntity).setChanged();
        PartialModel pezzo = blockEntity.getWhiskModel();
        // Reference comparison: any different model, null included, rebuilds the whisk.
        if (pezzo != corrente) {
            corrente = pezzo;
            frusta.delete();
            frusta = creaFrusta();
            // A freshly built instance has no light data yet, so it is relit now instead of
            // waiting for the next updateLight.
            relight(frusta);
            // Returns here because creaFrusta has already set up the new instance.
            return;
        }
        frusta.setup(blockEntity).setChanged();
    }

    @Override
    public void updateLight(float partialTick) {
        relight(ingranaggio, frusta);
    }

    @Override
    protected void _delete() {
        ingranaggio.delete();
        frusta.delete();
    }

    @Override
    public void collectCrumblingInstances(Consumer<Instance> consumer) {
        consumer.accept(ingranaggio);
        consumer.accept(frusta);
    }
}
