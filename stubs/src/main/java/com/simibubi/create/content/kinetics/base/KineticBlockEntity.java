// Stand-in for Create's KineticBlockEntity: a rotation speed and the stress it applies.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends SmartBlockEntity {
    /**
     * Only setSpeed and read change the speed here, since no kinetic network passes rotation
     * between blocks as in Create.
     */
    protected float speed;

    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public float getSpeed() { return speed; }

    public void setSpeed(float speed) {
        float previous = this.speed;
        this.speed = speed;
        onSpeedChanged(previous);
    }

    public void onSpeedChanged(float previousSpeed) {
    }

    /** Stress impact at speed 1, as Create's config gives it per machine. */
    public float calculateStressApplied() { return 0; }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        tag.putFloat("Speed", speed);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        speed = tag.getFloat("Speed");
    }
}
