// Stand-in for Minecraft's LightningBolt: on joining a level it sets fire to and hurts the entities within 3 blocks.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LightningBolt extends Entity {
    public LightningBolt(Level level, double x, double y, double z) {
        super(level);
        setPos(x, y, z);
    }

    @Override
    public void onAddedToLevel() {
        AABB reach = new AABB(getX() - 3, getY() - 3, getZ() - 3, getX() + 3, getY() + 9, getZ() + 3);
        for (Entity e : level.getEntitiesOfClass(Entity.class, reach, e -> e != this && e.isAlive())) {
            e.setRemainingFireTicks(160);
            e.hurt(new DamageSource(DamageTypes.LIGHTNING_BOLT), 5);
        }
        discard();
    }
}
