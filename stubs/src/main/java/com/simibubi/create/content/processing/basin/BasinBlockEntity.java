// Stand-in for Create's BasinBlockEntity: the input and output slots a mixer works on.
package com.simibubi.create.content.processing.basin;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Item slots only; Create's basin also has fluid tanks.
 */
public class BasinBlockEntity extends SmartBlockEntity {
    public final ItemStackHandler inputInventory = new ItemStackHandler(9);
    public final ItemStackHandler outputInventory = new ItemStackHandler(9);

    public BasinBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
