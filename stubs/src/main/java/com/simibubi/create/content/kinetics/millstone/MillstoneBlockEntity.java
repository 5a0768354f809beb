// Stand-in for Create's MillstoneBlockEntity: mills the items inserted into it.
package com.simibubi.create.content.kinetics.millstone;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MillstoneBlockEntity extends KineticBlockEntity {
    public MillstoneBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public float calculateStressApplied() { return 4; }

    public final ItemStackHandler inputInv = new ItemStackHandler(1);
    public IItemHandler capability = inputInv;

    public int getProcessingSpeed() { return 0; }
}
