/*
 * Registers the mod's blocks, items, block entity types and creative tab on the mod event bus when
 * the mod is constructed. It also subscribes gatherData, which adds the data generators when
 * GatherDataEvent fires. Recipes and block loot tables are server data, so they are gated by
 * includeServer. Language, item models, block models and block states are client assets, so they
 * are gated by includeClient. All providers write to one PackOutput; the recipe and loot providers
 * also share the event's registry lookup future.
 */
package net.fendarix.mp;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.fendarix.mp.datagen.MPBlockModelProvider;
import net.fendarix.mp.datagen.MPBlockStateProvider;
import net.fendarix.mp.datagen.MPItemModelProvider;
import net.fendarix.mp.datagen.MPLanguageProvider;
import net.fendarix.mp.datagen.MPLootTableProvider;
import net.fendarix.mp.datagen.MPRecipeProvider;
import net.fendarix.mp.registry.MPBlockEntityTypes;
import net.fendarix.mp.registry.MPBlocks;
import net.fendarix.mp.registry.MPCreativeModeTabs;
import net.fendarix.mp.registry.MPItems;

/**
 * Common entry point: registers blocks, items, block entity types and the creative tab on the mod
 * event bus, and the data providers for data runs.
 */
@Mod("mass_production")
public class MassProduction {

    public MassProduction(IEventBus modEventBus) {
        MPBlocks.register(modEventBus);
        MPItems.register(modEventBus);
        MPBlockEntityTypes.register(modEventBus);
        MPCreativeModeTabs.register(modEventBus);
        // gatherData is static and keeps no state: everything it needs comes from the event it
        // receives.
        modEventBus.addListener(GatherDataEvent.class, MassProduction::gatherData);
    }

    private static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper files = event.getExistingFileHelper();
        // This is a future, not a resolved lookup, so it is handed to the providers as it is
        // instead of being joined here.
        CompletableFuture<HolderLookup.Provider> registries = event.getLookupProvider();
        generator.addProvider(event.includeServer(), new MPRecipeProvider(output, registries));
        // Vanilla's LootTableProvider is given an empty set of required tables, so no table is
        // checked as mandatory. Its only sub-provider, MPLootTableProvider, runs under the BLOCK
        // context parameter set.
        generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(MPLootTableProvider::new, LootContextParamSets.BLOCK)), registries));
        generator.addProvider(event.includeClient(), new MPLanguageProvider(output));
        // The model providers get the ExistingFileHelper so they can check that referenced models
        // and textures exist.
        generator.addProvider(event.includeClient(), new MPItemModelProvider(output, files));
        generator.addProvider(event.includeClient(), new MPBlockModelProvider(output, files));
        generator.addProvider(event.includeClient(), new MPBlockStateProvider(output, files));
    }
}
