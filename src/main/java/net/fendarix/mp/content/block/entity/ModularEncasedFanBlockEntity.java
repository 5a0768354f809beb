package net.fendarix.mp.content.block.entity;

import com.simibubi.create.content.kinetics.fan.EncasedFanBlockEntity;
import net.minecraft.core.Direction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.registry.MPBlockEntityTypes;

/**
 * Ventola modulare: senza pala non soffia e non assorbe stress; con una
 * pala la portata della corrente d'aria di Create viene moltiplicata per
 * il fattore della pala.
 */
public class ModularEncasedFanBlockEntity extends EncasedFanBlockEntity implements ModularHost {

    protected ItemStack part = ItemStack.EMPTY;

    public ModularEncasedFanBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public ModularEncasedFanBlockEntity(BlockPos pos, BlockState state) {
        this(MPBlockEntityTypes.MODULAR_FAN.get(), pos, state);
    }

    @Override
    public void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(compound, registries, clientPacket);
        compound.put("Part", part.saveOptional(registries));
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(compound, registries, clientPacket);
        if (compound.contains("Part"))
            part = ItemStack.parseOptional(registries, compound.getCompound("Part"));
    }

    // ModularHost

    @Override
    public ItemStack getPart() {
        return part;
    }

    @Override
    public void setPart(ItemStack part) {
        this.part = part;
        setChanged();
        sendData();
    }

    @Override
    public MPMachine getMachine() {
        return MPMachine.FAN;
    }

    // Senza pezzo nessuno stress; altrimenti lo stress di Create e' moltiplicato

    @Override
    public float calculateStressApplied() {
        if (!hasPart()) return 0;
        return getStressMultiplier() * super.calculateStressApplied();
    }

    // La portata di Create e' moltiplicata per il fattore; senza pala
    // (fattore 0) la corrente non raggiunge nulla.
    @Override
    public float getMaxDistance() {
        int factor = getFactor();
        if (factor <= 0) return 0;
        return super.getMaxDistance() * factor;
    }

    // Il modello della pala e' disegnato verso SOUTH.
    @Override
    public Direction versoDelModello() {
        return Direction.SOUTH;
    }
}
