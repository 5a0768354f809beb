// Stand-in for Create's CrushingWheelBlockEntity: a turning crushing wheel.
package com.simibubi.create.content.kinetics.crusher;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CrushingWheelBlockEntity extends KineticBlockEntity {
    public CrushingWheelBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public float calculateStressApplied() { return 8; }

    @Override
    public void onSpeedChanged(float previousSpeed) {
        super.onSpeedChanged(previousSpeed);
        if (level == null) return;
        for (Direction side : Direction.values()) {
            BlockPos next = worldPosition.relative(side);
            BlockState state = level.getBlockState(next);
            if (AllBlocks.CRUSHING_WHEEL_CONTROLLER.has(state)) CrushingWheelControllerBlock.updateSpeed(state, level, next);
        }
    }
}
