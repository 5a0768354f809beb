package net.fendarix.mp.content.item;

import com.simibubi.create.AllPartialModels;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.content.MPTier;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.system.NonnullDefault;

/**
 * Upgradable part item for press.
 * Default vanilla model if none provided.
 *
 * @see net.fendarix.mp.content.item.ModularPartItem
 */
@NonnullDefault
public class ModularHeadItem extends ModularPartItem {
    /**
     * Always a press part; with a null model the head renders as Create's default press head.
     */
    public ModularHeadItem(MPTier tier, @Nullable PartialModel headModel, Properties properties) {
        super(MPMachine.PRESS, tier, headModel, properties);
    }

    /**
     * @return Press head model
     */
    public PartialModel getHeadModel() {
        return model == null ? AllPartialModels.MECHANICAL_PRESS_HEAD : model;
    }

    /**
     * @return Press operations per cycle
     */
    public int getItemPerOperation() {
        // Same value as the tier factor; the press head adds nothing on top.
        return getFactor();
    }
}
