// Stand-in for Create's BlockBreakingKineticBlockEntity: breaks the block it faces while turning.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockBreakingKineticBlockEntity extends KineticBlockEntity {
    public BlockBreakingKineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected boolean shouldRun() { return true; }

    protected float getBreakSpeed() { return Math.abs(getSpeed() / 100f); }
}
