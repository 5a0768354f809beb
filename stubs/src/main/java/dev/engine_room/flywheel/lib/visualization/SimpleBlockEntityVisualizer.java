// Stand-in for Flywheel's SimpleBlockEntityVisualizer: a visual factory and a rule for skipping the block entity renderer.
package dev.engine_room.flywheel.lib.visualization;

import java.util.function.Predicate;

import dev.engine_room.flywheel.api.visual.BlockEntityVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.api.visualization.VisualizerRegistry;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class SimpleBlockEntityVisualizer<T extends BlockEntity> {
    private final Factory<T> factory;
    private final Predicate<T> skipVanillaRender;

    private SimpleBlockEntityVisualizer(Factory<T> factory, Predicate<T> skipVanillaRender) {
        this.factory = factory;
        this.skipVanillaRender = skipVanillaRender;
    }

    public BlockEntityVisual<? super T> createVisual(VisualizationContext context, T be, float partialTick) {
        return factory.create(context, be, partialTick);
    }

    public boolean skipVanillaRender(T be) { return skipVanillaRender.test(be); }

    public static <T extends BlockEntity> Builder<T> builder(BlockEntityType<T> type) { return new Builder<>(type); }

    @FunctionalInterface
    public interface Factory<T extends BlockEntity> {
        BlockEntityVisual<? super T> create(VisualizationContext context, T be, float partialTick);
    }

    public static class Builder<T extends BlockEntity> {
        private final BlockEntityType<T> type;
        private Factory<T> factory;
        // By default the renderer is skipped while a visual exists.
        private Predicate<T> skipVanillaRender = be -> true;

        Builder(BlockEntityType<T> type) {
            this.type = type;
        }

        public Builder<T> factory(Factory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Builder<T> skipVanillaRender(Predicate<T> skip) {
            skipVanillaRender = skip;
            return this;
        }

        public Builder<T> neverSkipVanillaRender() { return skipVanillaRender(be -> false); }

        /**
         * Accepts a null factory, which Flywheel's apply rejects; here it fails later, in
         * createVisual.
         */
        public void apply() { VisualizerRegistry.setVisualizer(type, new SimpleBlockEntityVisualizer<>(factory, skipVanillaRender)); }
    }
}
