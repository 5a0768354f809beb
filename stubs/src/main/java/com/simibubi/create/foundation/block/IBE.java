// Stand-in for Create's IBE: a block that has a block entity of the given type.
package com.simibubi.create.foundation.block;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public interface IBE<T extends BlockEntity> {
    BlockEntityType<? extends T> getBlockEntityType();
}
