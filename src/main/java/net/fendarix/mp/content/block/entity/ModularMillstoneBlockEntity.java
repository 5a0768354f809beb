package net.fendarix.mp.content.block.entity;

import com.simibubi.create.content.kinetics.millstone.MillstoneBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.registry.MPBlockEntityTypes;

/**
 * Macina modulare: senza pezzo non macina e non assorbe stress; con un
 * pezzo la velocita' di macinazione di Create viene moltiplicata per il
 * fattore del pezzo.
 */
public class ModularMillstoneBlockEntity extends MillstoneBlockEntity implements ModularHost {

    protected ItemStack part = ItemStack.EMPTY;

    public ModularMillstoneBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public ModularMillstoneBlockEntity(BlockPos pos, BlockState state) {
        this(MPBlockEntityTypes.MODULAR_MILLSTONE.get(), pos, state);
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
        return MPMachine.MILLSTONE;
    }

    // Senza pezzo nessuno stress; altrimenti lo stress di Create e' moltiplicato

    @Override
    public float calculateStressApplied() {
        if (!hasPart()) return 0;
        return getStressMultiplier() * super.calculateStressApplied();
    }

    // La velocita' di macinazione di Create e' moltiplicata per il fattore;
    // senza pezzo (fattore 0) la macina non lavora.
    @Override
    public int getProcessingSpeed() {
        int factor = getFactor();
        if (factor <= 0) return 0;
        return super.getProcessingSpeed() * factor;
    }
}
