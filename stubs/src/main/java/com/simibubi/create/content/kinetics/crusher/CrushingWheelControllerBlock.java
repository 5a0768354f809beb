// Stand-in for Create's CrushingWheelControllerBlock: the block between two crushing wheels.
package com.simibubi.create.content.kinetics.crusher;

import java.util.Optional;

import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CrushingWheelControllerBlock extends Block implements IBE<CrushingWheelControllerBlockEntity> {
    public CrushingWheelControllerBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntityType<? extends CrushingWheelControllerBlockEntity> getBlockEntityType() { return AllBlockEntityTypes.CRUSHING_WHEEL_CONTROLLER; }

    public static void updateSpeed(BlockState state, LevelAccessor world, BlockPos pos) {
        Optional.ofNullable(world.getBlockEntity(pos)).filter(be -> be instanceof CrushingWheelControllerBlockEntity)
                .map(CrushingWheelControllerBlockEntity.class::cast).ifPresent(be -> {
                    if (!(state.getBlock() instanceof CrushingWheelControllerBlock)) return;
                    // This stub takes the fastest wheel on any side; Create uses the first wheel
                    // whose axis differs from that side, then syncs.
                    float fastest = 0;
                    for (Direction side : Direction.values()) {
                        BlockState wheel = world.getBlockState(pos.relative(side));
                        if (AllBlocks.CRUSHING_WHEEL.has(wheel) && world.getBlockEntity(pos.relative(side)) instanceof KineticBlockEntity kinetic)
                            fastest = Math.max(fastest, Math.abs(kinetic.getSpeed()));
                    }
                    be.crushingspeed = fastest / 50;
                });
    }
}
