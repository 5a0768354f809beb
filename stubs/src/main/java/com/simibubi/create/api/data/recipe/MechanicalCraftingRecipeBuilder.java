// Stand-in for Create's MechanicalCraftingRecipeBuilder: records pattern, keys and result as JSON.
package com.simibubi.create.api.data.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class MechanicalCraftingRecipeBuilder {
    private final JsonObject json = new JsonObject(), key = new JsonObject();
    private final JsonArray pattern = new JsonArray();

    private MechanicalCraftingRecipeBuilder(ItemLike result, int count) {
        json.addProperty("type", "create:mechanical_crafting");
        json.add("pattern", pattern);
        json.add("key", key);
        json.addProperty("result", BuiltInRegistries.ITEM.getKey(result.asItem()).toString());
        json.addProperty("count", count);
    }

    public static MechanicalCraftingRecipeBuilder shapedRecipe(ItemLike result, int count) { return new MechanicalCraftingRecipeBuilder(result, count); }

    /**
     * A repeated symbol silently overwrites its earlier item in this stub.
     */
    public MechanicalCraftingRecipeBuilder key(char symbol, ItemLike item) {
        key.addProperty(String.valueOf(symbol), BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        return this;
    }

    public MechanicalCraftingRecipeBuilder patternLine(String row) {
        pattern.add(row);
        return this;
    }

    /**
     * No pattern or key checks here; Create's builder throws on empty patterns and undefined or
     * unused symbols.
     */
    public void build(RecipeOutput output, ResourceLocation id) { output.accept(id, json); }
}
