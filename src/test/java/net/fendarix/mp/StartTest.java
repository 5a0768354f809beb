/*
 * Boots the client-side host and checks what the mod registers: blocks and their render layer,
 * items, block entity types with their renderers or visualizers, capabilities, the creative tab
 * and the config screen extension. Every count covers only entries in the mod's namespace, through
 * MPConstants.getElements, so entries from the game and other mods never change the numbers.
 */
package net.fendarix.mp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import dev.engine_room.flywheel.api.visualization.VisualizerRegistry;
import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.content.MPTier;
import net.fendarix.mp.registry.MPBlockEntityTypes;
import net.fendarix.mp.registry.MPItems;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;

/** The host starts both halves of the mod and everything they register is there. */
class StartTest {
    @Test
    void bootRegistersTheWholeMod() throws Exception {
        Launcher.boot(Dist.CLIENT);
        List<Block> blocks = MPConstants.getElements(BuiltInRegistries.BLOCK).toList();
        // Every block must have a block item and be drawn in the cutout-mipped layer.
        assertEquals(13, blocks.size());
        for (Block block : blocks) {
            assertNotEquals(Items.AIR, block.asItem());
            assertEquals(RenderType.cutoutMipped(), ItemBlockRenderTypes.LAYERS.get(block));
        }
        // 13 block items, crowbar, ingot, 5 sheets, 6 upgrades and 47 parts (mixer and fan take Create's base part)
        assertEquals(73, MPConstants.getElements(BuiltInRegistries.ITEM).count());
        // A stock tier uses the machine's base part instead of a part of its own. The check
        // resolves each machine and tier pair one way or the other and requires a real item.
        for (MPMachine machine : MPItems.machines())
            for (MPTier tier : MPTier.values())
                assertNotEquals(Items.AIR, tier.isStock() ? MPItems.basePart(machine).asItem() : MPItems.part(machine, tier).get());

        List<BlockEntityType<?>> types = MPConstants.getElements(BuiltInRegistries.BLOCK_ENTITY_TYPE).toList();
        assertEquals(13, types.size());
        // Each type needs a renderer, a Flywheel visualizer, or both. With 13 types, 7 with a
        // visualizer and 10 with a renderer, exactly 4 must have both (7 + 10 - 13).
        types.forEach(type -> assertTrue(RegisterRenderers.RENDERERS.containsKey(type) || VisualizerRegistry.getVisualizer(type) != null));
        assertEquals(7, types.stream().filter(type -> VisualizerRegistry.getVisualizer(type) != null).count());
        assertEquals(10, types.stream().filter(RegisterRenderers.RENDERERS::containsKey).count());
        // Each fluid tank type must expose a fluid handler; the millstone and saw types are
        // checked for an item handler.
        MPBlockEntityTypes.FLUID_TANKS.values().forEach(t -> assertTrue(Capabilities.FluidHandler.BLOCK.isRegistered(t.get())));
        assertTrue(Capabilities.ItemHandler.BLOCK.isRegistered(MPBlockEntityTypes.MODULAR_MILLSTONE.get()));
        assertTrue(Capabilities.ItemHandler.BLOCK.isRegistered(MPBlockEntityTypes.MODULAR_SAW.get()));

        assertEquals(1, MPConstants.getElements(BuiltInRegistries.CREATIVE_MODE_TAB).count());
        // The config screen factory must be attached to the mod container as a custom extension.
        assertTrue(Launcher.MODS.get("mass_production").getCustomExtension(IConfigScreenFactory.class).isPresent());
    }
}
