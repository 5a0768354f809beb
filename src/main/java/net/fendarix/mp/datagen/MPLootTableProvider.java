/*
 * Gives every block from MPConstants.getElements a loot table that drops the block itself;
 * getKnownBlocks returns the same blocks, so the generated tables and the known-block list match.
 */
package net.fendarix.mp.datagen;

import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.fendarix.mp.MPConstants;

import org.jetbrains.annotations.NotNull;

/**
 * The basic loot table provider for MP.
 * Drop self for all blocks.
 */
public class MPLootTableProvider extends BlockLootSubProvider {
    public MPLootTableProvider(HolderLookup.Provider registries) {
        // The empty set exempts no items from the explosion-survival condition, and all feature
        // flags are enabled.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        MPConstants.getElements(BuiltInRegistries.BLOCK).forEach(this::dropSelf);
    }

    @NotNull
    @Override
    protected Iterable<Block> getKnownBlocks() {
        return MPConstants.getElements(BuiltInRegistries.BLOCK).toList();
    }
}
