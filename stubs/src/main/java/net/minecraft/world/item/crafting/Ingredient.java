// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public record Ingredient(ItemLike... items) {
    public static Ingredient of(ItemLike... items) { return new Ingredient(items); }

    public JsonArray toJson() {
        JsonArray out = new JsonArray();
        for (ItemLike item : items) out.add(BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        return out;
    }
}
