// Stand-in for Create's BasinBlock: a basin holding items for the machine above it.
package com.simibubi.create.content.processing.basin;

import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BasinBlock extends Block implements IBE<BasinBlockEntity> {
    public BasinBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntityType<? extends BasinBlockEntity> getBlockEntityType() { return AllBlockEntityTypes.BASIN; }
}
