// Stand-in for Minecraft's Items: the vanilla items this mod names, and the block items of Blocks.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item FLINT = register("flint", new Item(new Item.Properties()));

    static {
        // Only these six blocks get block items, so other blocks' asItem gives air; Minecraft
        // registers one for each block with an item.
        for (Block block : new Block[]{Blocks.IRON_BLOCK, Blocks.STONE, Blocks.STONE_BRICKS, Blocks.GLASS, Blocks.OAK_PLANKS, Blocks.SPRUCE_LOG})
            BuiltInRegistries.ITEM.register(BuiltInRegistries.BLOCK.getKey(block), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), item);
    }
}
