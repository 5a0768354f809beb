// Stand-in for Create's SingleAxisRotatingVisual: one model turning with the block entity.
package com.simibubi.create.content.kinetics.base;

import java.util.function.Consumer;

import com.simibubi.create.foundation.render.AllInstanceTypes;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.api.visual.TickableVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import net.minecraft.core.Direction;

public class SingleAxisRotatingVisual<T extends KineticBlockEntity> extends KineticBlockEntityVisual<T> implements TickableVisual {
    protected final RotatingInstance rotatingModel;

    public SingleAxisRotatingVisual(VisualizationContext context, T blockEntity, float partialTick, Direction from, Model model) {
        super(context, blockEntity, partialTick);
        rotatingModel = instancerProvider().instancer(AllInstanceTypes.ROTATING, model).createInstance();
        // The from direction is ignored, so the model keeps its default orientation, whereas
        // Create's visual turns it to face that direction.
        rotatingModel.setup(blockEntity).setPosition(getVisualPosition()).setChanged();
    }

    @Override
    public void tick(TickableVisual.Context context) {
    }

    @Override
    public void update(float partialTick) { rotatingModel.setup(blockEntity).setChanged(); }

    @Override
    protected void _delete() { rotatingModel.delete(); }

    @Override
    public void collectCrumblingInstances(Consumer<Instance> consumer) { consumer.accept(rotatingModel); }
}
