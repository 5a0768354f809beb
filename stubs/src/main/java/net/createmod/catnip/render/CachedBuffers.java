// Stand-in for Catnip's CachedBuffers.
package net.createmod.catnip.render;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class CachedBuffers {
    public static SuperByteBuffer partialFacing(PartialModel model, BlockState state) {
        // Falls back to north without FACING; Catnip's version reads FACING and throws.
        return new SuperByteBuffer(model, state.hasProperty(BlockStateProperties.FACING) ? state.getValue(BlockStateProperties.FACING) : Direction.NORTH);
    }
}
