package net.fendarix.mp.content.block.entity;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.content.MPTier;
import net.fendarix.mp.content.item.ModularPartItem;

import org.jetbrains.annotations.Nullable;

/**
 * Interfaccia comune delle macchine modulari: un blocco Create che accetta
 * pezzi intercambiabili. Tutto e' derivato dal pezzo montato.
 */
public interface ModularHost {

    ItemStack getPart();

    void setPart(ItemStack part);

    MPMachine getMachine();

    default boolean hasPart() {
        return !getPart().isEmpty();
    }

    default MPTier getTier() {
        ItemStack part = getPart();
        // Null for an empty stack or an item that is not a ModularPartItem; callers must handle a
        // null tier.
        return part.getItem() instanceof ModularPartItem item ? item.getTier() : null;
    }

    /** Fattore del pezzo montato: 0 senza pezzo. */
    default int getFactor() {
        ItemStack part = getPart();
        // A mounted item that is not a ModularPartItem also gives 0, even though hasPart is true.
        return part.getItem() instanceof ModularPartItem item ? item.getFactor() : 0;
    }

    /** Modello del pezzo montato, null senza pezzo. */
    @Nullable
    default PartialModel getPartModel() {
        ItemStack part = getPart();
        return part.getItem() instanceof ModularPartItem item ? item.getModel() : null;
    }

    /** Base fissa dell'host, disegnata anche senza pezzo (null = niente). */
    @Nullable
    default PartialModel getBaseModel() {
        return null;
    }

    /** Modello da disegnare: il pezzo montato, se c'e', altrimenti la base. */
    @Nullable
    default PartialModel getModelloDisegnato() {
        PartialModel pezzo = getPartModel();
        // The part wins over the base; null only when both are absent.
        return pezzo != null ? pezzo : getBaseModel();
    }

    /** Direzione verso cui punta il modello del pezzo/base. */
    default Direction versoDelModello() {
        return Direction.UP;
    }

    /** Direzione verso cui va ruotato il modello una volta montato; null = nessuna rotazione. */
    @Nullable
    default Direction versoMontato() {
        // Null makes ModularPartVisual keep the model as first oriented, with no extra rotation.
        return null;
    }

    /** Moltiplicatore di stress del pezzo montato: 0 senza pezzo. */
    default float getStressMultiplier() {
        ItemStack part = getPart();
        // A non-part item also gives 0, which zeroes the host's stress.
        return part.getItem() instanceof ModularPartItem item ? item.getStressUnitMultiplier() : 0;
    }
}
