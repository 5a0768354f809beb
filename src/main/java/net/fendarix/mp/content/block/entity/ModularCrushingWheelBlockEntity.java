package net.fendarix.mp.content.block.entity;

import com.simibubi.create.content.kinetics.crusher.CrushingWheelBlockEntity;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.registry.MPBlockEntityTypes;
import net.fendarix.mp.registry.MPPartialModels;

/**
 * Ruota frantoio modulare: senza pezzo ferma il controllore e non assorbe
 * stress; con un pezzo il controllore frantuma alla media dei fattori
 * delle sue ruote (vedi CrushingWheelControllerBlockMixin).
 */
public class ModularCrushingWheelBlockEntity extends CrushingWheelBlockEntity implements ModularHost {

    protected ItemStack part = ItemStack.EMPTY;

    public ModularCrushingWheelBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public ModularCrushingWheelBlockEntity(BlockPos pos, BlockState state) {
        this(MPBlockEntityTypes.MODULAR_CRUSHING_WHEEL.get(), pos, state);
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
        return MPMachine.CRUSHING_WHEEL;
    }

    // Senza pezzo nessuno stress; altrimenti lo stress di Create e' moltiplicato

    @Override
    public float calculateStressApplied() {
        if (!hasPart()) return 0;
        return getStressMultiplier() * super.calculateStressApplied();
    }

    // Senza pezzo si disegna la base della ruota
    @Override
    public PartialModel getBaseModel() {
        return MPPartialModels.MODULAR_CRUSHING_WHEEL_BASE;
    }
}
