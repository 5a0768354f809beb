// Stand-in for Create's FluidTankBlockEntity: a single-block tank of 8000 mB per block.
package com.simibubi.create.content.fluids.tank;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.fluid.SmartFluidTank;

import net.createmod.catnip.animation.LerpedFloat;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class FluidTankBlockEntity extends SmartBlockEntity {
    protected SmartFluidTank tankInventory;
    protected IFluidHandler fluidCapability;
    protected LerpedFloat fluidLevel;
    /**
     * Width and height stay 1 here because tanks never join, unlike Create's connected multiblock
     * tanks.
     */
    protected int width = 1, height = 1;

    public FluidTankBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        tankInventory = createInventory();
        fluidCapability = tankInventory;
    }

    /**
     * Fixed at 8000 here; Create reads the tank capacity from its server config.
     */
    public static int getCapacityMultiplier() { return 8000; }

    protected SmartFluidTank createInventory() { return new SmartFluidTank(getCapacityMultiplier(), this::onFluidStackChanged); }

    protected void onFluidStackChanged(FluidStack newFluidStack) {
        if (fluidLevel == null) fluidLevel = new LerpedFloat();
        fluidLevel.startWithValue(getFillState());
    }

    public SmartFluidTank getTankInventory() { return tankInventory; }

    public int getTankSize(int slot) { return getCapacityMultiplier(); }

    public int getTotalTankSize() { return width * width * height; }

    public void applyFluidTankSize(int blocks) { tankInventory.setCapacity(blocks * getCapacityMultiplier()); }

    public LerpedFloat getFluidLevel() { return fluidLevel; }

    public float getFillState() { return (float) tankInventory.getFluid().getAmount() / tankInventory.getCapacity(); }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        FluidStack fluid = tankInventory.getFluid();
        if (!fluid.isEmpty()) tag.putString("Fluid", BuiltInRegistries.FLUID.getKey(fluid.getFluid()).toString());
        tag.putInt("Amount", fluid.getAmount());
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        tankInventory.setFluid(tag.contains("Fluid")
                ? new FluidStack(BuiltInRegistries.FLUID.get(ResourceLocation.parse(tag.getString("Fluid"))), tag.getInt("Amount")) : FluidStack.EMPTY);
    }
}
