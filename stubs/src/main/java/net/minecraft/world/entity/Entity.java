// Stand-in for Minecraft's Entity: a position in a level, alive until discarded, hurt once a second while on fire.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityInvulnerabilityCheckEvent;

public abstract class Entity {
    protected final Level level;
    private double x, y, z;
    private boolean removed;
    private int fireTicks;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() { return level; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public boolean isAlive() { return !removed; }

    public void discard() { removed = true; }

    public int getRemainingFireTicks() { return fireTicks; }

    public void setRemainingFireTicks(int ticks) { fireTicks = ticks; }

    public void clearFire() { fireTicks = 0; }

    /**
     * Only the event decides here, while the game first checks removal, the invulnerable flag and
     * fire immunity.
     */
    public boolean isInvulnerableTo(DamageSource source) {
        return NeoForge.EVENT_BUS.post(new EntityInvulnerabilityCheckEvent(this, source, false)).isInvulnerable();
    }

    /**
     * This returns true when the entity is not invulnerable, while the game's base hurt always
     * returns false.
     */
    public boolean hurt(DamageSource source, float amount) { return !isInvulnerableTo(source); }

    public void onAddedToLevel() {
    }

    public void tick() {
        if (fireTicks > 0 && fireTicks-- % 20 == 0) hurt(new DamageSource(DamageTypes.ON_FIRE), 1);
    }
}
