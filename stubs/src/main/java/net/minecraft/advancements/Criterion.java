// Stand-in for Minecraft's Criterion: unlocked when the player has the item.
package net.minecraft.advancements;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public record Criterion<T>(ItemLike item) {
    public String itemId() { return BuiltInRegistries.ITEM.getKey(item.asItem()).toString(); }
}
