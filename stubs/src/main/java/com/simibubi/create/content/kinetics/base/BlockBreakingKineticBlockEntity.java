// Stand-in for Create's BlockBreakingKineticBlockEntity: breaks the block it faces while turning.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public abstract class BlockBreakingKineticBlockEntity extends KineticBlockEntity {
    private float breakProgress;

    public BlockBreakingKineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void tick() {
        if (getSpeed() == 0 || !shouldRun()) return;
        BlockPos target = worldPosition.relative(getBlockState().getValue(BlockStateProperties.FACING));
        BlockState state = level.getBlockState(target);
        if (state.is(Blocks.AIR)) {
            breakProgress = 0;
            return;
        }
        breakProgress += getBreakSpeed();
        // Here the block breaks once summed speed reaches its hardness; Create counts ten destroy
        // stages and skips unbreakable blocks.
        if (breakProgress < state.getBlock().getHardness()) return;
        breakProgress = 0;
        level.destroyBlock(target, true);
    }

    protected boolean shouldRun() { return true; }

    protected float getBreakSpeed() { return Math.abs(getSpeed() / 100f); }
}
