package net.fendarix.mp.content.block.entity;

import com.simibubi.create.content.kinetics.saw.SawBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.registry.MPBlockEntityTypes;

/**
 * Sega modulare: senza lama non taglia e non assorbe stress; con una
 * lama la velocita' di lavorazione di Create viene moltiplicata per il
 * fattore della lama.
 */
public class ModularSawBlockEntity extends SawBlockEntity implements ModularHost {

    protected ItemStack part = ItemStack.EMPTY;

    public ModularSawBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public ModularSawBlockEntity(BlockPos pos, BlockState state) {
        this(MPBlockEntityTypes.MODULAR_SAW.get(), pos, state);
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
        return MPMachine.SAW;
    }

    // Senza pezzo nessuno stress; altrimenti lo stress di Create e' moltiplicato

    @Override
    public float calculateStressApplied() {
        if (!hasPart()) return 0;
        return getStressMultiplier() * super.calculateStressApplied();
    }

    // La velocita' di lavorazione di Create e' moltiplicata per il fattore;
    // senza lama (fattore 0) la sega non lavora.
    @Override
    public int getProcessingSpeed() {
        int factor = getFactor();
        if (factor <= 0) return 0;
        return super.getProcessingSpeed() * factor;
    }

    // Senza lama la sega resta ferma anche se l'asse gira

    @Override
    protected boolean shouldRun() {
        return hasPart() && super.shouldRun();
    }
}
