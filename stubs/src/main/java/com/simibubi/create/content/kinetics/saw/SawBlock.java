// Stand-in for Create's SawBlock: a saw facing a direction, its blade along one axis.
package com.simibubi.create.content.kinetics.saw;

import java.util.Map;

import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class SawBlock extends Block implements IBE<SawBlockEntity> {
    public static final Property<Boolean> AXIS_ALONG_FIRST_COORDINATE = new Property<>("axis_along_first_coordinate", Boolean.class);

    public SawBlock(Properties properties) {
        super(properties);
        registerDefaultState(new BlockState(this, Map.of(BlockStateProperties.FACING, Direction.UP, AXIS_ALONG_FIRST_COORDINATE, false)));
    }

    @Override
    public BlockEntityType<? extends SawBlockEntity> getBlockEntityType() { return AllBlockEntityTypes.MECHANICAL_SAW; }

    public static boolean isHorizontal(BlockState state) { return state.getValue(BlockStateProperties.FACING).getAxis() != Direction.Axis.Y; }
}
