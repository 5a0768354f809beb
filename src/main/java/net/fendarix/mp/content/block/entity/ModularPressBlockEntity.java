/*
 * Extends Create's mechanical press with a swappable head item. The head scales the press's stress
 * and sets how many pressings each stroke may make. The head is written under "Head" both on save
 * and on client sync. It is changed through setHead, or through setPart from ModularHost; both
 * mark the block dirty and send the data to clients. calculateStressApplied and
 * getItemPerOperation read the head on every call, so a new head takes effect at the next query.
 * getHeadModel supplies ModularPressVisual.
 */
package net.fendarix.mp.content.block.entity;

import com.simibubi.create.content.kinetics.press.MechanicalPressBlockEntity;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.content.item.ModularHeadItem;
import net.fendarix.mp.registry.MPBlockEntityTypes;

/**
 * Pressa modulare: la MechanicalPress di Create con una testa
 * intercambiabile, che determina stress e oggetti pressati per ciclo.
 */
public class ModularPressBlockEntity extends MechanicalPressBlockEntity implements ModularHost {

    /**
     * Starts empty, so a freshly placed press has no head, applies no stress and presses nothing.
     */
    protected ItemStack head = ItemStack.EMPTY;

    public ModularPressBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public ModularPressBlockEntity(BlockPos pos, BlockState state) {
        this(MPBlockEntityTypes.MODULAR_PRESS.get(), pos, state);
    }

    @Override
    protected void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(compound, registries, clientPacket);
        compound.put("Head", head.saveOptional(registries));
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(compound, registries, clientPacket);
        // The key is read without a contains check. When "Head" is absent, getCompound returns an
        // empty compound, which parses to ItemStack.EMPTY, so the head is cleared.
        head = ItemStack.parseOptional(registries, compound.getCompound("Head"));
    }

    public void setHead(ItemStack head) {
        this.head = head;
        setChanged();
        // sendData syncs the new head to clients.
        sendData();
    }

    public ItemStack getHead() {
        return head;
    }

    // ModularHost

    @Override
    public ItemStack getPart() {
        return head;
    }

    @Override
    public void setPart(ItemStack part) {
        setHead(part);
    }

    @Override
    public MPMachine getMachine() {
        return MPMachine.PRESS;
    }

    // Senza testa nessuno stress; con la testa lo stress e' scalato dal
    // suo moltiplicatore.

    @Override
    public float calculateStressApplied() {
        // Create's stress is computed first, then the head decides the result. With no head the
        // result is 0. A ModularHeadItem scales it, e.g. a multiplier of 2 on a base of 4.0 gives
        // 8.0. Any other item leaves the base unchanged.
        float stressApplied = super.calculateStressApplied();
        if (getHead().isEmpty()) return 0;
        if (getHead().getItem() instanceof ModularHeadItem item)
            return item.getStressUnitMultiplier() * stressApplied;

        return stressApplied;
    }

    public int getItemPerOperation() {
        // Returns 0 both when no head is mounted and when the head is not a ModularHeadItem, which
        // makes tryProcessInWorld refuse every item.
        if (getHead().isEmpty()) return 0;
        if (getHead().getItem() instanceof ModularHeadItem item)
            return item.getItemPerOperation();

        return 0;
    }

    // Pressa fino a getItemPerOperation oggetti per colpo, finche' ce ne sono
    @Override
    public boolean tryProcessInWorld(ItemEntity itemEntity, boolean simulate) {
        int volte = getItemPerOperation();
        // A count of 0 or less refuses the item before Create's logic runs at all.
        if (volte <= 0) return false;
        // A simulation asks Create only once, since it only needs to know whether one pressing is
        // possible.
        if (simulate) return super.tryProcessInWorld(itemEntity, true);

        boolean pressato = false;
        // Each pass asks Create for one pressing, and the loop stops at the first refusal. For
        // example, with volte 3, if the second call fails, the loop ends after one success and the
        // method still returns true.
        for (int i = 0; i < volte && super.tryProcessInWorld(itemEntity, false); i++)
            pressato = true;
        return pressato;
    }

    /**
     * ModularPressVisual calls this on every update and compares the result by reference to decide
     * whether to rebuild its head instance.
     */
    public PartialModel getHeadModel() {
        // Null when no head is mounted.
        return getHead().getItem() instanceof ModularHeadItem mhi ? mhi.getHeadModel() : null;
    }
}
