/*
 * Writes item model files for mass_production. Upgrades, the super-charged ingot and sheets get
 * flat models, and each press head and mixer whisk item gets a model whose parent is an existing
 * block model.
 */
package net.fendarix.mp.datagen;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.fendarix.mp.MPConstants;
import net.fendarix.mp.registry.MPItems;

public class MPItemModelProvider extends ItemModelProvider {
    public MPItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "mass_production", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // basicItem makes an item/generated model textured by the item's registry path; each
        // registry supplier is resolved here at generation time.
        MPItems.UPGRADES.values().forEach(item -> basicItem(item.get()));
        basicItem(MPItems.SUPER_CHARGED_INGOT.get());
        MPItems.SHEETS.values().forEach(item -> basicItem(item.get()));

        // Press Heads
        this.withExistingParent("industrial_iron_head", MPConstants.id("block/industrial_iron_head"));
        // The parent must already exist as a block model in this namespace, so the held head looks
        // like the part rendered on the machine.
        this.withExistingParent("zinc_head", MPConstants.id("block/zinc_head"));
        this.withExistingParent("brass_head", MPConstants.id("block/brass_head"));
        this.withExistingParent("diamond_head", MPConstants.id("block/diamond_head"));
        this.withExistingParent("netherite_head", MPConstants.id("block/netherite_head"));
        this.withExistingParent("super_charged_head", MPConstants.id("block/super_charged_head"));

        // Mixer Whisks
        this.withExistingParent("industrial_iron_whisk", MPConstants.id("block/industrial_iron_mixer_head"));
        // Whisk items point to block models ending in _mixer_head, so the item name and the parent
        // name differ here.
        this.withExistingParent("zinc_whisk", MPConstants.id("block/zinc_mixer_head"));
        this.withExistingParent("brass_whisk", MPConstants.id("block/brass_mixer_head"));
        this.withExistingParent("diamond_whisk", MPConstants.id("block/diamond_mixer_head"));
        this.withExistingParent("netherite_whisk", MPConstants.id("block/netherite_mixer_head"));
        this.withExistingParent("super_charged_whisk", MPConstants.id("block/super_charged_mixer_head"));

    }
}
