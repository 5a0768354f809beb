// Stand-in for Create's MechanicalMixerBlockEntity: mixes the contents of the basin below it.
package com.simibubi.create.content.kinetics.mixer;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MechanicalMixerBlockEntity extends KineticBlockEntity {
    public MechanicalMixerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public float calculateStressApplied() { return 4; }

    protected Object currentRecipe;

    public void startProcessingBasin() {
    }

    public boolean continueWithPreviousRecipe() { return true; }

    protected boolean matchBasinRecipe(Object recipe) { return false; }

    protected void applyBasinRecipe() {
    }
}
