/*
 * Block state and model generator for the mass_production namespace; registerStatesAndModels adds
 * nothing, so it writes no block state files.
 */
package net.fendarix.mp.datagen;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class MPBlockStateProvider extends BlockStateProvider {
    public MPBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "mass_production", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {

    }


}
