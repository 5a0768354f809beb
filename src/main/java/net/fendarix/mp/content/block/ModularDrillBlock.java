/*
 * Reuses Create's drill block unchanged apart from two hooks. Placed drills get the modular drill
 * block entity type from MPBlockEntityTypes, and neighbouring faces are never hidden by this
 * block.
 */
package net.fendarix.mp.content.block;

import com.simibubi.create.content.kinetics.drill.DrillBlock;
import com.simibubi.create.content.kinetics.drill.DrillBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fendarix.mp.registry.MPBlockEntityTypes;

/** Trapano modulare: il DrillBlock di Create con il proprio block entity e senza occlusione. */
public class ModularDrillBlock extends DrillBlock {
    public ModularDrillBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Create's block code builds the block entity from this type, so the modular entity is what
     * ends up in the world.
     */
    @Override
    public BlockEntityType<? extends DrillBlockEntity> getBlockEntityType() {
        return MPBlockEntityTypes.MODULAR_DRILL.get();
    }

    /**
     * Returns an empty shape so adjacent blocks keep drawing the faces that touch the drill.
     */
    @Override
    public VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.empty();
    }
}
