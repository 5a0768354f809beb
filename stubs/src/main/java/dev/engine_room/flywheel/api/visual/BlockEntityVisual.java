// Stand-in for Flywheel's BlockEntityVisual.
package dev.engine_room.flywheel.api.visual;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityVisual<T extends BlockEntity> {
    void update(float partialTick);

    void updateLight(float partialTick);

    void delete();
}
