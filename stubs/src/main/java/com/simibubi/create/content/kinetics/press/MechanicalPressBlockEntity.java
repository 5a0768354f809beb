// Stand-in for Create's MechanicalPressBlockEntity: presses items lying below it.
package com.simibubi.create.content.kinetics.press;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class MechanicalPressBlockEntity extends KineticBlockEntity {
    private static final int CYCLE = 20;
    private int runningTicks;

    public MechanicalPressBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public float calculateStressApplied() { return 8; }

    @Override
    public void tick() {
        // Works every 20 ticks at any nonzero speed, unlike Create's press, whose cycle scales
        // with speed.
        if (getSpeed() == 0 || ++runningTicks < CYCLE) return;
        runningTicks = 0;
        for (ItemEntity entity : level.getEntitiesOfClass(ItemEntity.class, blockBox(worldPosition.below()), e -> true))
            if (tryProcessInWorld(entity, false)) return;
    }

    public boolean tryProcessInWorld(ItemEntity itemEntity, boolean simulate) {
        ItemStack stack = itemEntity.getItem();
        // Only iron ingots become create:iron_sheet here; Create's press looks up pressing
        // recipes.
        if (!stack.is(Items.IRON_INGOT)) return false;
        if (simulate) return true;
        stack.shrink(1);
        Item sheet = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "iron_sheet"));
        for (ItemEntity out : level.getEntitiesOfClass(ItemEntity.class, blockBox(itemEntity.blockPosition()), e -> e.getItem().is(sheet))) {
            out.getItem().grow(1);
            return true;
        }
        level.addFreshEntity(new ItemEntity(level, itemEntity.getX(), itemEntity.getY(), itemEntity.getZ(), new ItemStack(sheet)));
        return true;
    }

    private static AABB blockBox(BlockPos pos) {
        return new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }
}
