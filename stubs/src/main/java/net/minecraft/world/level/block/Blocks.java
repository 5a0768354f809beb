// Stand-in for Minecraft's Blocks: the vanilla blocks this mod names.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block AIR = register("air", 0);
    public static final Block IRON_BLOCK = register("iron_block", 5);
    public static final Block STONE = register("stone", 1.5F);
    public static final Block STONE_BRICKS = register("stone_bricks", 1.5F);
    /**
     * Glass occludes here because noOcclusion is not called, unlike Minecraft's glass.
     */
    public static final Block GLASS = register("glass", 0.3F);
    public static final Block OAK_PLANKS = register("oak_planks", 2);
    public static final Block SPRUCE_LOG = register("spruce_log", 2);

    private static Block register(String name, float hardness) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), new Block(Properties.of().strength(hardness)));
    }
}
