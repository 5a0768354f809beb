// Stand-in for Create's EncasedFanBlockEntity: pushes item entities in front of it.
package com.simibubi.create.content.kinetics.fan;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;

public class EncasedFanBlockEntity extends KineticBlockEntity {
    public EncasedFanBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public float calculateStressApplied() { return 2; }

    @Override
    public void tick() {
        int reach = (int) getMaxDistance();
        if (getSpeed() == 0 || reach < 1) return;
        Direction facing = getBlockState().getValue(BlockStateProperties.FACING);
        BlockPos near = worldPosition.relative(facing), far = worldPosition.relative(facing, reach);
        AABB air = new AABB(Math.min(near.getX(), far.getX()), Math.min(near.getY(), far.getY()), Math.min(near.getZ(), far.getZ()),
                Math.max(near.getX(), far.getX()) + 1, Math.max(near.getY(), far.getY()) + 1, Math.max(near.getZ(), far.getZ()) + 1);
        double dx = (near.getX() - worldPosition.getX()) * .1, dy = (near.getY() - worldPosition.getY()) * .1, dz = (near.getZ() - worldPosition.getZ()) * .1;
        // Items are moved by setting their position directly, whereas Create's fan pushes entities
        // by changing their motion and can also process items in its air flow.
        for (ItemEntity item : level.getEntitiesOfClass(ItemEntity.class, air, e -> true))
            item.setPos(item.getX() + dx, item.getY() + dy, item.getZ() + dz);
    }

    public float getMaxDistance() { return Math.min(Math.abs(getSpeed()) / 32, 20); }
}
