/*
 * Client-only setup for the mass_production mod. The constructor initialises the partial models,
 * then hooks this instance and two MPBlockEntityTypes handlers onto the mod event bus, and
 * registers a config screen factory. Once client setup fires, every modular machine block and
 * every tiered fluid tank gets the cutout-mipped render layer.
 */
package net.fendarix.mp;

import net.createmod.catnip.config.ui.BaseConfigScreen;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.fendarix.mp.registry.MPBlockEntityTypes;
import net.fendarix.mp.registry.MPBlocks;
import net.fendarix.mp.registry.MPPartialModels;

@Mod(value = "mass_production", dist = Dist.CLIENT)
public class MPClient {

    public MPClient(IEventBus modEventBus, ModContainer modContainer) {
        MPPartialModels.init();
        // Registering the instance is what lets the private @SubscribeEvent method below receive
        // FMLClientSetupEvent.
        modEventBus.register(this);
        modEventBus.addListener(MPBlockEntityTypes::registerRenderers);
        modEventBus.addListener(MPBlockEntityTypes::fMLClientSetup);
        modContainer.registerExtensionPoint(IConfigScreenFactory.class,
                (container, parent) -> new BaseConfigScreen(parent, container.getModId()));
    }

    @SubscribeEvent
    private void fMLClientSetupEvent(final FMLClientSetupEvent event) {
        // The loop is queued to the main thread because client setup can run in parallel with
        // other mods.
        event.enqueueWork(() -> {
            for (var blocco : MPBlocks.modulars()) {
                ItemBlockRenderTypes.setRenderLayer(
                        blocco.get(), RenderType.cutoutMipped());
            }
            for (var serbatoio : MPBlocks.FLUID_TANKS.values()) {
                ItemBlockRenderTypes.setRenderLayer(
                        serbatoio.get(), RenderType.cutoutMipped());
            }
        });
    }
}
