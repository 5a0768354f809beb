// Stand-in for Create's EncasedFanBlock: a fan blowing along its facing.
package com.simibubi.create.content.kinetics.fan;

import java.util.Map;

import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class EncasedFanBlock extends Block implements IBE<EncasedFanBlockEntity> {
    public EncasedFanBlock(Properties properties) {
        super(properties);
        registerDefaultState(new BlockState(this, Map.of(BlockStateProperties.FACING, Direction.NORTH)));
    }

    @Override
    public BlockEntityType<? extends EncasedFanBlockEntity> getBlockEntityType() { return AllBlockEntityTypes.ENCASED_FAN; }
}
