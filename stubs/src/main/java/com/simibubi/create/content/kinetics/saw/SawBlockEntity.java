// Stand-in for Create's SawBlockEntity: cuts the items inserted into it.
package com.simibubi.create.content.kinetics.saw;

import com.simibubi.create.content.kinetics.base.BlockBreakingKineticBlockEntity;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SawBlockEntity extends BlockBreakingKineticBlockEntity {
    private static final int CUTTING_TIME = 100;
    private int remainingTime = CUTTING_TIME;

    public SawBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public float calculateStressApplied() { return 4; }

    public final ItemStackHandler inventory = new ItemStackHandler(1);

    @Override
    public void tick() {
        super.tick();
        if (getSpeed() == 0 || !shouldRun()) return;
        ItemStack input = inventory.getStackInSlot(0);
        // Only stone is cut, into stone bricks; Create's saw uses cutting recipes.
        if (!input.is(Blocks.STONE.asItem())) {
            remainingTime = CUTTING_TIME;
            return;
        }
        remainingTime -= getProcessingSpeed();
        if (remainingTime > 0) return;
        remainingTime = CUTTING_TIME;
        inventory.setStackInSlot(0, new ItemStack(Blocks.STONE_BRICKS, input.getCount()));
    }

    public int getProcessingSpeed() { return getSpeed() == 0 ? 0 : Math.max(1, (int) Math.abs(getSpeed()) / 16); }
}
