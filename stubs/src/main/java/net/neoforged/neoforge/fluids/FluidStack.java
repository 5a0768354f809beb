// Stand-in for NeoForge's FluidStack: a fluid with an amount in mB.
package net.neoforged.neoforge.fluids;

import net.minecraft.world.level.material.Fluid;

public class FluidStack {
    /**
     * getFluid gives null for this, where NeoForge gives Fluids.EMPTY.
     */
    public static final FluidStack EMPTY = new FluidStack(null, 0);
    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() { return fluid; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    public boolean isEmpty() { return fluid == null || amount <= 0; }

    public FluidStack copyWithAmount(int amount) { return new FluidStack(fluid, amount); }
}
