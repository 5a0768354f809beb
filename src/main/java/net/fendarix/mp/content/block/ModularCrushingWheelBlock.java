/*
 * Keeps all of Create's crushing wheel behaviour and overrides three hooks. It draws the block
 * from its baked model, creates the modular crushing wheel block entity type from
 * MPBlockEntityTypes instead of Create's, and reports no occlusion to its neighbours.
 */
package net.fendarix.mp.content.block;

import com.simibubi.create.content.kinetics.crusher.CrushingWheelBlock;
import com.simibubi.create.content.kinetics.crusher.CrushingWheelBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fendarix.mp.registry.MPBlockEntityTypes;

/** Ruota frantoio modulare: resa come modello, senza forma di occlusione. */
public class ModularCrushingWheelBlock extends CrushingWheelBlock {
    public ModularCrushingWheelBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // MODEL makes the chunk renderer draw this block's baked model for every state.
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntityType<? extends CrushingWheelBlockEntity> getBlockEntityType() {
        // The holder is resolved on each call rather than stored, so building the block does not
        // need the block entity type to exist yet.
        return MPBlockEntityTypes.MODULAR_CRUSHING_WHEEL.get();
    }

    @Override
    public VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
        // With an empty shape, adjacent blocks never cull the faces that touch this one.
        return Shapes.empty();
    }
}
