// Stand-in for Flywheel's AbstractBlockEntityVisual.
package dev.engine_room.flywheel.lib.visual;

import java.util.function.Consumer;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.instance.InstancerProvider;
import dev.engine_room.flywheel.api.visual.BlockEntityVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractBlockEntityVisual<T extends BlockEntity> implements BlockEntityVisual<T> {
    protected final VisualizationContext visualizationContext;
    protected final T blockEntity;
    protected final BlockPos pos;
    protected final BlockState blockState;

    public AbstractBlockEntityVisual(VisualizationContext context, T blockEntity, float partialTick) {
        this.visualizationContext = context;
        this.blockEntity = blockEntity;
        this.pos = blockEntity.getBlockPos();
        this.blockState = blockEntity.getBlockState();
    }

    protected InstancerProvider instancerProvider() { return visualizationContext.instancerProvider(); }

    public BlockPos getVisualPosition() { return pos; }

    /**
     * Empty here; Flywheel's relight sets the instances' light from the level.
     */
    protected void relight(Instance... instances) {
    }

    protected void relight(BlockPos pos, Instance... instances) {
    }

    @Override
    public void update(float partialTick) {
    }

    @Override
    public void updateLight(float partialTick) {
    }

    protected abstract void _delete();

    @Override
    public final void delete() { _delete(); }

    public abstract void collectCrumblingInstances(Consumer<Instance> consumer);
}
