// Stand-in for Minecraft's SmithingTransformRecipeBuilder: records template, base, addition and result as JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class SmithingTransformRecipeBuilder {
    private final JsonObject json = new JsonObject(), criteria = new JsonObject();

    private SmithingTransformRecipeBuilder(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        json.addProperty("type", "minecraft:smithing_transform");
        json.add("template", template.toJson());
        json.add("base", base.toJson());
        json.add("addition", addition.toJson());
        json.addProperty("result", BuiltInRegistries.ITEM.getKey(result).toString());
        json.add("criteria", criteria);
    }

    public static SmithingTransformRecipeBuilder smithing(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        return new SmithingTransformRecipeBuilder(template, base, addition, category, result);
    }

    public SmithingTransformRecipeBuilder unlocks(String name, Criterion<?> criterion) {
        criteria.addProperty(name, criterion.itemId());
        return this;
    }

    /**
     * This saves even with no criterion, while the game's builder throws in that case.
     */
    public void save(RecipeOutput output, ResourceLocation id) { output.accept(id, json); }
}
