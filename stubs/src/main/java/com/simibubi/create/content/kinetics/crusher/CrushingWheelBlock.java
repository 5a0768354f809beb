// Stand-in for Create's CrushingWheelBlock: a wheel turning about its axis.
package com.simibubi.create.content.kinetics.crusher;

import java.util.Map;

import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class CrushingWheelBlock extends Block implements IBE<CrushingWheelBlockEntity> {
    public CrushingWheelBlock(Properties properties) {
        super(properties);
        registerDefaultState(new BlockState(this, Map.of(BlockStateProperties.AXIS, Direction.Axis.Y)));
    }

    @Override
    public BlockEntityType<? extends CrushingWheelBlockEntity> getBlockEntityType() { return AllBlockEntityTypes.CRUSHING_WHEEL; }
}
