// Stand-in for Create's SmartFluidTank: holds one fluid up to its capacity and reports changes.
package com.simibubi.create.foundation.fluid;

import java.util.function.Consumer;

import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class SmartFluidTank implements IFluidHandler {
    private final Consumer<FluidStack> updateCallback;
    private FluidStack fluid = FluidStack.EMPTY;
    private int capacity;

    public SmartFluidTank(int capacity, Consumer<FluidStack> updateCallback) {
        this.capacity = capacity;
        this.updateCallback = updateCallback;
    }

    public int getCapacity() { return capacity; }

    public void setCapacity(int capacity) { this.capacity = capacity; }

    public FluidStack getFluid() { return fluid; }

    /**
     * Does not run updateCallback, unlike Create's tank, which reports each setFluid.
     */
    public void setFluid(FluidStack fluid) { this.fluid = fluid; }

    @Override
    public FluidStack getFluidInTank(int tank) { return fluid; }

    @Override
    public int getTankCapacity(int tank) { return capacity; }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        // Checks only the fluid; NeoForge's FluidTank also matches components.
        if (resource.isEmpty() || !fluid.isEmpty() && fluid.getFluid() != resource.getFluid()) return 0;
        int filled = Math.min(capacity - fluid.getAmount(), resource.getAmount());
        if (filled > 0 && action == FluidAction.EXECUTE) {
            fluid = resource.copyWithAmount(fluid.getAmount() + filled);
            updateCallback.accept(fluid);
        }
        return filled;
    }
}
