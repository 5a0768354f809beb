/*
 * Fills the en_us language file with a creative tab title, a name for every item entry from
 * MPConstants, the two part tooltip lines and keybinding labels. addI routes
 * DeployerLanguageProvider entries into the same file.
 */
package net.fendarix.mp.datagen;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.fendarix.dapi.DeployerLanguageProvider;
import net.fendarix.mp.MPConstants;

public class MPLanguageProvider extends LanguageProvider implements DeployerLanguageProvider {
    public MPLanguageProvider(PackOutput output) {
        super(output, "mass_production", "en_us");
    }

    @Override
    protected void addTranslations() {
        addReplaced("itemGroup.%s", "Create: Progressive Engineering");

        MPConstants.getElementEntries(BuiltInRegistries.ITEM).forEach(e -> add(e.getValue().getDescriptionId(), autoName(e.getKey())));

        // Part tooltip info
        add("tooltip.mass_production.part.factor", "Tier x%s");
        // ModularPartItem fills %s with the stress multiplier formatted to two decimals, so 1.5
        // shows as Stress x1.50.
        add("tooltip.mass_production.part.stress", "Stress x%s");

        addSkillTree();

    }

    private void addSkillTree() {
        add("key.categories.mass_production", "Create: Progressive Engineering");
        add("key.mass_production.skill_tree", "Open the skill tree");
    }


    @Override
    public String getModId() {
        return "mass_production";
    }

    @Override
    public void addI(String key, String value) {
        // Forwarding to add writes entries from DeployerLanguageProvider into this same file.
        add(key, value);
    }
}
