// Stand-in for Minecraft's RecipeProvider: writes each built recipe as data/<ns>/recipe/<path>.json.
package net.minecraft.data.recipes;

import java.util.concurrent.CompletableFuture;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput output;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
    }

    protected abstract void buildRecipes(RecipeOutput output);

    protected static Criterion<?> has(ItemLike item) { return new Criterion<>(item); }

    @Override
    public void run() {
        // Only the recipe file is written here, while the game's provider also writes each
        // recipe's unlock advancement.
        buildRecipes((id, recipe) ->
            DataProvider.saveStable(recipe, output.getOutputFolder().resolve("data/" + id.getNamespace() + "/recipe/" + id.getPath() + ".json")));
    }

    @Override
    public String getName() { return "Recipes"; }
}
