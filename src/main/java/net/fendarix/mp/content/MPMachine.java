package net.fendarix.mp.content;

import java.util.Locale;

import org.jetbrains.annotations.Nullable;

/**
 * Gemelli modulari delle macchine di Create, con le loro base part.
 * {@code partSuffix} è il suffisso della base part nell'id; {@code baseName} il nome
 * della base part del tier stock.
 */
public enum MPMachine {
    /**
     * A null Create base part means BasePartEvents skips this machine, so it can't be assembled by
     * shift-clicking.
     */
    PRESS("head", "iron_head", null),
    MIXER("whisk", "whisk", "create:whisk"),
    CRUSHING_WHEEL("wheel", "andesite_alloy_wheel", null),
    MILLSTONE("millstone_cog", "stone_millstone_cog", null),
    FAN("fan_blade", "propeller", "create:propeller"),
    SAW("saw_blade", "iron_saw_blade", null),
    DRILL("drill_head", "iron_drill_head", null);

    private final String partSuffix;
    private final String baseName;
    @Nullable
    private final String basePartDiCreate;

    MPMachine(String partSuffix, String baseName, @Nullable String basePartDiCreate) {
        this.partSuffix = partSuffix;
        this.baseName = baseName;
        this.basePartDiCreate = basePartDiCreate;
    }

    /** Id della base part di Create usata da questa macchina, oppure null. */
    @Nullable
    public String basePartDiCreate() {
        return basePartDiCreate;
    }

    public boolean baseDiCreate() {
        return basePartDiCreate != null;
    }

    public String partSuffix() {
        return partSuffix;
    }

    public String baseName() {
        return baseName;
    }

    /** Nome della base part per un dato tier: "<id>_<suffisso>", stock usa il nome base. */
    public String partName(MPTier tier) {
        // For example, DRILL at ZINC gives "zinc_drill_head", while DRILL at IRON gives baseName
        // "iron_drill_head".
        return tier.isStock() ? baseName : tier.id() + "_" + partSuffix;
    }

    /** Id del blocco modulare, es. "modular_press". */
    public String blockName() {
        // Locale.ROOT keeps the id stable under any default locale, e.g. CRUSHING_WHEEL becomes
        // "modular_crushing_wheel".
        return "modular_" + name().toLowerCase(Locale.ROOT);
    }
}
