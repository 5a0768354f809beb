// Stand-in for Create's MechanicalMixerBlockEntity: mixes the contents of the basin below it.
package com.simibubi.create.content.kinetics.mixer;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.processing.basin.BasinBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class MechanicalMixerBlockEntity extends KineticBlockEntity {
    private static final int CYCLE = 20;
    private int runningTicks;

    public MechanicalMixerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public float calculateStressApplied() { return 4; }

    protected Object currentRecipe;

    private record Mixing(Item first, Item second, Item result) {
    }

    @Override
    public void tick() {
        if (getSpeed() == 0 || ++runningTicks < CYCLE) return;
        runningTicks = 0;
        if (currentRecipe == null) startProcessingBasin();
        if (currentRecipe == null) return;
        applyBasinRecipe();
        if (!continueWithPreviousRecipe()) currentRecipe = null;
    }

    public void startProcessingBasin() {
        // One fixed mix here, whereas Create looks up mixing recipes.
        Mixing alloy = new Mixing(Items.IRON_INGOT, Items.FLINT,
                BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "andesite_alloy")));
        currentRecipe = matchBasinRecipe(alloy) ? alloy : null;
    }

    public boolean continueWithPreviousRecipe() { return currentRecipe != null && matchBasinRecipe(currentRecipe); }

    protected boolean matchBasinRecipe(Object recipe) {
        BasinBlockEntity basin = basin();
        return recipe instanceof Mixing mixing && basin != null
                && slotOf(basin.inputInventory, mixing.first()) >= 0 && slotOf(basin.inputInventory, mixing.second()) >= 0;
    }

    protected void applyBasinRecipe() {
        if (!matchBasinRecipe(currentRecipe)) return;
        Mixing mixing = (Mixing) currentRecipe;
        ItemStackHandler inputs = basin().inputInventory, outputs = basin().outputInventory;
        inputs.extractItem(slotOf(inputs, mixing.first()), 1, false);
        inputs.extractItem(slotOf(inputs, mixing.second()), 1, false);
        ItemStack rest = new ItemStack(mixing.result());
        for (int slot = 0; slot < outputs.getSlots() && !rest.isEmpty(); slot++)
            rest = outputs.insertItem(slot, rest, false);
    }

    private BasinBlockEntity basin() {
        return level.getBlockEntity(worldPosition.below()) instanceof BasinBlockEntity basin ? basin : null;
    }

    private static int slotOf(ItemStackHandler inventory, Item item) {
        for (int slot = 0; slot < inventory.getSlots(); slot++)
            if (inventory.getStackInSlot(slot).is(item)) return slot;
        return -1;
    }
}
