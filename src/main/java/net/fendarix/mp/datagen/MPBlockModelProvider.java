/*
 * Block model generator for the mass_production namespace; registerModels adds nothing, so it
 * writes no block model files.
 */
package net.fendarix.mp.datagen;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.BlockModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class MPBlockModelProvider extends BlockModelProvider {
    public MPBlockModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "mass_production", existingFileHelper);
    }

    @Override
    protected void registerModels() {

    }
}
