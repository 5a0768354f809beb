// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

public record DamageSource(ResourceKey<DamageSource> type) {
    public boolean is(ResourceKey<DamageSource> other) { return type.equals(other); }
}
