package net.fendarix.mp.content.block.entity;

import com.simibubi.create.content.kinetics.drill.DrillBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.registry.MPBlockEntityTypes;

/**
 * Trapano modulare: senza pezzo non scava e non assorbe stress; con un
 * pezzo montato la velocita' di scavo del trapano base viene
 * moltiplicata per il fattore del pezzo.
 */
public class ModularDrillBlockEntity extends DrillBlockEntity implements ModularHost {

    /**
     * Stays empty until a part is mounted; hasPart, getFactor and getStressMultiplier all read
     * this stack.
     */
    protected ItemStack part = ItemStack.EMPTY;

    public ModularDrillBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public ModularDrillBlockEntity(BlockPos pos, BlockState state) {
        this(MPBlockEntityTypes.MODULAR_DRILL.get(), pos, state);
    }

    @Override
    public void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(compound, registries, clientPacket);
        // An empty part is written too, so removing the part reaches clients and the saved data as
        // an empty stack.
        compound.put("Part", part.saveOptional(registries));
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(compound, registries, clientPacket);
        // A tag without the key leaves the current part unchanged.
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
        // sendData pushes the new part to clients so the visual can swap the tip model.
        sendData();
    }

    @Override
    public MPMachine getMachine() {
        return MPMachine.DRILL;
    }

    // Senza pezzo il trapano non assorbe stress; altrimenti lo stress di Create e' moltiplicato

    @Override
    public float calculateStressApplied() {
        if (!hasPart()) return 0;
        // Example: multiplier 2 on a base stress of 4 gives 8.
        return getStressMultiplier() * super.calculateStressApplied();
    }

    // La velocita' di scavo di Create e' moltiplicata per il fattore del
    // pezzo; senza pezzo (fattore 0) il trapano non scava.
    @Override
    protected float getBreakSpeed() {
        int factor = getFactor();
        if (factor <= 0) return 0;
        // Example: factor 3 triples Create's break speed; a mounted non-part item also gives
        // factor 0 and so no digging.
        return super.getBreakSpeed() * factor;
    }

    // Senza pezzo la punta resta ferma anche se l'asse gira

    @Override
    protected boolean shouldRun() {
        return hasPart() && super.shouldRun();
    }

    // Il modello della punta e' disegnato verso SOUTH; montato segue il FACING del blocco.
    @Override
    public Direction versoDelModello() {
        return Direction.SOUTH;
    }

    @Override
    public Direction versoMontato() {
        // Falls back to NORTH when the block state has no FACING.
        return getBlockState().hasProperty(BlockStateProperties.FACING)
                ? getBlockState().getValue(BlockStateProperties.FACING) : Direction.NORTH;
    }
}
