// Stand-in for Create's DrillBlock: a drill breaking the block it faces.
package com.simibubi.create.content.kinetics.drill;

import java.util.Map;

import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class DrillBlock extends Block implements IBE<DrillBlockEntity> {
    public DrillBlock(Properties properties) {
        super(properties);
        registerDefaultState(new BlockState(this, Map.of(BlockStateProperties.FACING, Direction.NORTH)));
    }

    @Override
    public BlockEntityType<? extends DrillBlockEntity> getBlockEntityType() { return AllBlockEntityTypes.MECHANICAL_DRILL; }
}
