// Stand-in for Minecraft's BlockLootSubProvider: block loot tables, checked to cover every known block.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class BlockLootSubProvider {
    private final Map<Block, JsonObject> tables = new LinkedHashMap<>();

    /**
     * All three arguments are ignored in this stub, while the game's class keeps them for its
     * table helpers.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, Set<String> enabledFeatures, HolderLookup.Provider registries) {
    }

    protected abstract void generate();

    protected abstract Iterable<Block> getKnownBlocks();

    protected void dropSelf(Block block) {
        JsonObject table = new JsonObject();
        table.addProperty("type", "minecraft:block");
        table.addProperty("drops", BuiltInRegistries.ITEM.getKey(block.asItem()).toString());
        tables.put(block, table);
    }

    /**
     * Tables made for blocks that getKnownBlocks does not list are dropped silently here, while
     * the game's generate throws for them.
     */
    public void generate(BiConsumer<ResourceLocation, JsonObject> output) {
        generate();
        for (Block block : getKnownBlocks()) {
            JsonObject table = tables.get(block);
            if (table == null) throw new IllegalStateException("Missing loot table for " + BuiltInRegistries.BLOCK.getKey(block));
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            output.accept(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()), table);
        }
    }
}
