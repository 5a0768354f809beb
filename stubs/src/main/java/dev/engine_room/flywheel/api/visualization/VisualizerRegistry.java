// Stand-in for Flywheel's VisualizerRegistry.
package dev.engine_room.flywheel.api.visualization;

import java.util.HashMap;
import java.util.Map;

import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class VisualizerRegistry {
    private static final Map<BlockEntityType<?>, SimpleBlockEntityVisualizer<?>> VISUALIZERS = new HashMap<>();

    public static <T extends BlockEntity> void setVisualizer(BlockEntityType<T> type, SimpleBlockEntityVisualizer<T> visualizer) {
        VISUALIZERS.put(type, visualizer);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> SimpleBlockEntityVisualizer<T> getVisualizer(BlockEntityType<T> type) {
        return (SimpleBlockEntityVisualizer<T>) VISUALIZERS.get(type);
    }

    public static int count() { return VISUALIZERS.size(); }
}
