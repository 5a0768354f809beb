// Stand-in for NeoForge's BlockModelProvider.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockModelProvider implements DataProvider {
    public BlockModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
    }

    protected abstract void registerModels();

    /**
     * Only calls registerModels and writes nothing, unlike NeoForge, which saves the models.
     */
    @Override
    public void run() { registerModels(); }

    @Override
    public String getName() { return "Block Models"; }
}
