// Stand-in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    public static final ResourceKey<DamageSource> LIGHTNING_BOLT = new ResourceKey<>(ResourceLocation.parse("lightning_bolt"));
    public static final ResourceKey<DamageSource> ON_FIRE = new ResourceKey<>(ResourceLocation.parse("on_fire"));
}
