/*
 * Wraps Create's mechanical mixer so that a stored whisk stack controls whether and how much it
 * works. The whisk is saved under the Whisk tag and is also exposed as the ModularHost part, so
 * setPart and setWhisk share one path that marks the entity changed and syncs it. With no whisk
 * the mixer applies no stress, starts no basin processing and applies no recipe. With a
 * ModularWhiskItem, its multiplier scales stress and its operations count sets how many times a
 * recipe is applied per cycle.
 */
package net.fendarix.mp.content.block.entity;

import com.simibubi.create.content.kinetics.mixer.MechanicalMixerBlockEntity;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.content.item.ModularWhiskItem;
import net.fendarix.mp.registry.MPBlockEntityTypes;

/**
 * Miscelatore modulare: il MechanicalMixer di Create con una frusta
 * intercambiabile, che determina stress e operazioni per ciclo.
 */
public class ModularMixerBlockEntity extends MechanicalMixerBlockEntity implements ModularHost {

    protected ItemStack whisk = ItemStack.EMPTY;

    public ModularMixerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public ModularMixerBlockEntity(BlockPos pos, BlockState state) {
        this(MPBlockEntityTypes.MODULAR_MIXER.get(), pos, state);
    }

    @Override
    protected void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(compound, registries, clientPacket);
        compound.put("Whisk", whisk.saveOptional(registries));
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(compound, registries, clientPacket);
        // Read unconditionally: when the tag lacks Whisk, getCompound yields an empty tag and the
        // whisk becomes empty.
        whisk = ItemStack.parseOptional(registries, compound.getCompound("Whisk"));
    }

    public void setWhisk(ItemStack whisk) {
        this.whisk = whisk;
        setChanged();
        sendData();
    }

    public ItemStack getWhisk() {
        return whisk;
    }

    // ModularHost

    @Override
    public ItemStack getPart() {
        return whisk;
    }

    @Override
    public void setPart(ItemStack part) {
        setWhisk(part);
    }

    @Override
    public MPMachine getMachine() {
        return MPMachine.MIXER;
    }

    // Senza frusta nessuno stress; con la frusta lo stress e' scalato dal
    // suo moltiplicatore.

    @Override
    public float calculateStressApplied() {
        // The base stress is computed before the empty check, so the parent calculation runs even
        // when 0 is returned; a stack that is not a ModularWhiskItem keeps the unscaled value.
        float stressApplied = super.calculateStressApplied();
        if (getWhisk().isEmpty()) return 0;
        if (getWhisk().getItem() instanceof ModularWhiskItem item)
            return item.getStressUnitMultiplier() * stressApplied;

        return stressApplied;
    }

    public int getOperationsPerCycle() {
        // Any non-whisk stack also yields 0, which makes applyBasinRecipe do nothing.
        if (getWhisk().isEmpty()) return 0;
        if (getWhisk().getItem() instanceof ModularWhiskItem item)
            return item.getOperationsPerCycle();

        return 0;
    }

    @Override
    public void startProcessingBasin() {
        if (getWhisk().isEmpty()) return;
        super.startProcessingBasin();
    }

    @Override
    public boolean continueWithPreviousRecipe() {
        if (getWhisk().isEmpty()) return false;
        return super.continueWithPreviousRecipe();
    }

    // Applica la ricetta fino a getOperationsPerCycle volte, finche' il bacino la soddisfa
    @Override
    protected void applyBasinRecipe() {
        // Example with 3: one application, then the loop tries two more, stopping early as soon as
        // the recipe is gone or the basin no longer matches it.
        int volte = getOperationsPerCycle();
        if (volte <= 0) return;

        super.applyBasinRecipe();
        for (int i = 1; i < volte && currentRecipe != null && matchBasinRecipe(currentRecipe); i++)
            super.applyBasinRecipe();
    }

    public PartialModel getWhiskModel() {
        return getWhisk().getItem() instanceof ModularWhiskItem mwi ? mwi.getWhiskModel() : null;
    }
}
