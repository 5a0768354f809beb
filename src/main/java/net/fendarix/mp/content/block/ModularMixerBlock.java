/*
 * Reuses Create's mechanical mixer block unchanged apart from two hooks. Placed mixers get the
 * modular mixer block entity type from MPBlockEntityTypes, and neighbouring faces are never hidden
 * by this block.
 */
package net.fendarix.mp.content.block;

import com.simibubi.create.content.kinetics.mixer.MechanicalMixerBlock;
import com.simibubi.create.content.kinetics.mixer.MechanicalMixerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fendarix.mp.registry.MPBlockEntityTypes;

/** Mixer modulare: il MechanicalMixerBlock di Create con il proprio block entity e senza occlusione. */
public class ModularMixerBlock extends MechanicalMixerBlock {
    public ModularMixerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * This type replaces Create's mixer entity type wherever the block creates or looks up its
     * block entity.
     */
    @Override
    public BlockEntityType<? extends MechanicalMixerBlockEntity> getBlockEntityType() {
        return MPBlockEntityTypes.MODULAR_MIXER.get();
    }

    /**
     * Returns an empty shape so faces of adjacent blocks are not culled against the mixer.
     */
    @Override
    public VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.empty();
    }
}
