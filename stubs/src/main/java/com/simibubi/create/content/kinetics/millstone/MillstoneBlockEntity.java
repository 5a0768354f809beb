// Stand-in for Create's MillstoneBlockEntity: mills the items inserted into it.
package com.simibubi.create.content.kinetics.millstone;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MillstoneBlockEntity extends KineticBlockEntity {
    private static final int MILLING_TIME = 100;
    private int timer;

    public MillstoneBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public float calculateStressApplied() { return 4; }

    public final ItemStackHandler inputInv = new ItemStackHandler(1);
    public final ItemStackHandler outputInv = new ItemStackHandler(1);
    public IItemHandler capability = inputInv;

    @Override
    public void tick() {
        if (getSpeed() == 0) return;
        // Only stone is milled, always into one flint, whereas Create's millstone looks up milling
        // recipes for its input.
        if (!inputInv.getStackInSlot(0).is(Blocks.STONE.asItem())) {
            timer = 0;
            return;
        }
        timer += getProcessingSpeed();
        if (timer < MILLING_TIME) return;
        timer = 0;
        inputInv.extractItem(0, 1, false);
        outputInv.insertItem(0, new ItemStack(Items.FLINT), false);
    }

    public int getProcessingSpeed() { return getSpeed() == 0 ? 0 : Math.max(1, (int) Math.abs(getSpeed()) / 16); }
}
