// Stand-in for Create's FluidTankBlock: a fluid tank.
package com.simibubi.create.content.fluids.tank;

import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class FluidTankBlock extends Block implements IBE<FluidTankBlockEntity> {
    /**
     * The creative flag is ignored here; in Create it makes the block a creative tank.
     */
    public FluidTankBlock(Properties properties, boolean creative) {
        super(properties);
    }

    @Override
    public BlockEntityType<? extends FluidTankBlockEntity> getBlockEntityType() { return AllBlockEntityTypes.FLUID_TANK; }
}
