// Stand-in for Create's MillstoneBlock: a millstone.
package com.simibubi.create.content.kinetics.millstone;

import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class MillstoneBlock extends Block implements IBE<MillstoneBlockEntity> {
    public MillstoneBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntityType<? extends MillstoneBlockEntity> getBlockEntityType() { return AllBlockEntityTypes.MILLSTONE; }
}
