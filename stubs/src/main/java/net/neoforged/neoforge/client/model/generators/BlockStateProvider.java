// Stand-in for NeoForge's BlockStateProvider.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
    }

    protected abstract void registerStatesAndModels();

    /**
     * Only calls registerStatesAndModels; NeoForge also writes the JSON files.
     */
    @Override
    public void run() { registerStatesAndModels(); }

    @Override
    public String getName() { return "Block States"; }
}
