/*
 * Extends Create's fluid tank so that capacity per block is multiplied by the tier factor of the
 * block it sits in. The factor is applied wherever the base computes size: the initial inventory,
 * the per-slot size and the multiblock resize. After loading, read applies it again.
 */
package net.fendarix.mp.content.block.entity;

import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;
import com.simibubi.create.foundation.fluid.SmartFluidTank;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.fendarix.mp.content.MPTier;
import net.fendarix.mp.content.block.TieredFluidTankBlock;
import net.fendarix.mp.registry.MPBlockEntityTypes;

import org.jetbrains.annotations.Nullable;

/**
 * Serbatoio di tier: la capienza scala col fattore del tier del blocco.
 */
public class TieredFluidTankBlockEntity extends FluidTankBlockEntity {

	public TieredFluidTankBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	public TieredFluidTankBlockEntity(BlockPos pos, BlockState state) {
		// Picks the registered entity type for the block's tier, falling back to INDUSTRIAL_IRON
		// when the block is not a tiered tank.
		this(MPBlockEntityTypes.FLUID_TANKS.get(
					state.getBlock() instanceof TieredFluidTankBlock block
							? block.getTier() : MPTier.INDUSTRIAL_IRON)
				.get(), pos, state);
	}

	private int fattore() {
		// Floored at 1, so a zero or negative tier factor never zeroes or flips the capacity.
		return getBlockState().getBlock() instanceof TieredFluidTankBlock block
				? Math.max(1, block.getTier().factor()) : 1;
	}

	@Override
	protected SmartFluidTank createInventory() {
		// La capienza per blocco e' scalata dal fattore del tier
		return new SmartFluidTank(getCapacityMultiplier() * fattore(), this::onFluidStackChanged);
	}

	@Override
	public int getTankSize(int slot) {
		return fattore() * super.getTankSize(slot);
	}

	@Override
	public void applyFluidTankSize(int blocchi) {
		// Example: three blocks with factor 4 reach the base as twelve blocks.
		super.applyFluidTankSize(blocchi * fattore());
	}

	/** Capacita' fluidi del serbatoio (puo' essere null). */
	@Nullable
	public IFluidHandler capacitaFluidi() {
		return fluidCapability;
	}

	@Override
	protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
		super.read(compound, registries, clientPacket);
		applyFluidTankSize(getTotalTankSize());
		// The displayed level is set straight to the current fill state.
		if (getFluidLevel() != null) getFluidLevel().startWithValue(getFillState());
	}

	/** Tier del blocco; IRON se il blocco non e' un serbatoio di tier. */
	public MPTier getTier() {
		return getBlockState().getBlock() instanceof TieredFluidTankBlock block
				? block.getTier() : MPTier.IRON;
	}
}
