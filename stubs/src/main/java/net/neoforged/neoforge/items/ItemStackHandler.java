// Stand-in for NeoForge's ItemStackHandler: a fixed number of stack slots.
package net.neoforged.neoforge.items;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected final ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.EMPTY);
    }

    @Override
    public int getSlots() { return stacks.length; }

    @Override
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }

    public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack here = stacks[slot];
        // Only the item is compared and no stack limit applies; NeoForge also matches components
        // and returns any overflow.
        if (!here.isEmpty() && !here.is(stack.getItem())) return stack;
        if (!simulate) stacks[slot] = stack.copyWithCount(here.getCount() + stack.getCount());
        return ItemStack.EMPTY;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack here = stacks[slot];
        return simulate ? here.copyWithCount(Math.min(amount, here.getCount())) : here.split(amount);
    }
}
