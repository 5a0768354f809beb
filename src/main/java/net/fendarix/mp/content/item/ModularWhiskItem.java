package net.fendarix.mp.content.item;

import com.simibubi.create.AllPartialModels;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.content.MPTier;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.system.NonnullDefault;

/**
 * Upgradable part item for mixer.
 * Default vanilla model if none provided.
 *
 * @see net.fendarix.mp.content.item.ModularPartItem
 * @see net.fendarix.mp.content.item.ModularHeadItem
 */
@NonnullDefault
public class ModularWhiskItem extends ModularPartItem {
    /**
     * Always a mixer part; with a null model the whisk renders as Create's mechanical mixer head.
     */
    public ModularWhiskItem(MPTier tier, @Nullable PartialModel whiskModel, Properties properties) {
        super(MPMachine.MIXER, tier, whiskModel, properties);
    }

    /**
     * @return Mixer whisk model
     */
    public PartialModel getWhiskModel() {
        return model == null ? AllPartialModels.MECHANICAL_MIXER_HEAD : model;
    }

    /**
     * @return Mixer operations per cycle
     */
    public int getOperationsPerCycle() {
        // Same value as the tier factor, so the whisk's operations per cycle follow its tier.
        return getFactor();
    }
}
