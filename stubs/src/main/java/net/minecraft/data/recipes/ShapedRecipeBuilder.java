// Stand-in for Minecraft's ShapedRecipeBuilder: records pattern, keys, result and criteria as JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder {
    private final JsonObject json = new JsonObject();
    private final JsonArray pattern = new JsonArray();
    private final JsonObject key = new JsonObject(), criteria = new JsonObject();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result) {
        json.addProperty("type", "minecraft:crafting_shaped");
        json.addProperty("category", category.name().toLowerCase());
        json.add("pattern", pattern);
        json.add("key", key);
        json.addProperty("result", BuiltInRegistries.ITEM.getKey(result.asItem()).toString());
        json.add("criteria", criteria);
    }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) { return new ShapedRecipeBuilder(category, result); }

    public ShapedRecipeBuilder pattern(String row) {
        pattern.add(row);
        return this;
    }

    /**
     * A repeated symbol overwrites its item here, while the game's builder throws for it.
     */
    public ShapedRecipeBuilder define(char symbol, ItemLike item) {
        key.addProperty(String.valueOf(symbol), BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        return this;
    }

    public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.addProperty(name, criterion.itemId());
        return this;
    }

    /**
     * Nothing is checked here, while the game's builder throws when there is no criterion or when
     * pattern and keys disagree.
     */
    public void save(RecipeOutput output, ResourceLocation id) { output.accept(id, json); }
}
