/*
 * A Create fluid tank block that carries an upgrade tier and creates the block entity type
 * registered for that tier.
 */
package net.fendarix.mp.content.block;

import com.simibubi.create.content.fluids.tank.FluidTankBlock;
import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.fendarix.mp.content.MPTier;
import net.fendarix.mp.registry.MPBlockEntityTypes;

public class TieredFluidTankBlock extends FluidTankBlock {
    /**
     * Set once in the constructor and never changed, so each block instance stands for one tier.
     */
    private final MPTier tier;

    public TieredFluidTankBlock(MPTier tier, BlockBehaviour.Properties properties) {
        super(properties, false);
        this.tier = tier;
    }

    public MPTier getTier() {
        return tier;
    }

    @Override
    public BlockEntityType<? extends FluidTankBlockEntity> getBlockEntityType() {
        // The lookup uses this block's tier as the key into FLUID_TANKS, so every tier a tank is
        // built with needs an entry there.
        return MPBlockEntityTypes.FLUID_TANKS.get(tier).get();
    }
}
