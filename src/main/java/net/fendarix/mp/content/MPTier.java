package net.fendarix.mp.content;

/**
 * Livelli di miglioramento, ciascuno con il proprio moltiplicatore di stress
 * e il proprio fattore.
 */
public enum MPTier {
    /**
     * The factor doubles each tier, from 1 up to 64. Ids are joined into part names, so they must
     * stay valid id paths.
     */
    IRON("iron", 1.0F, 1),
    INDUSTRIAL_IRON("industrial_iron", 1.2F, 2),
    ZINC("zinc", 1.5F, 4),
    BRASS("brass", 2.0F, 8),
    DIAMOND("diamond", 2.5F, 16),
    NETHERITE("netherite", 3.0F, 32),
    SUPER_CHARGED("super_charged", 4.0F, 64);

    private final String id;
    private final float stressMultiplier;
    private final int factor;

    MPTier(String id, float stressMultiplier, int factor) {
        this.id = id;
        this.stressMultiplier = stressMultiplier;
        this.factor = factor;
    }

    public String id() {
        return id;
    }

    public float stressMultiplier() {
        return stressMultiplier;
    }

    public int factor() {
        return factor;
    }

    /** Il tier base usa i nomi originali (niente "iron_" nel nome). */
    public boolean isStock() {
        // Only IRON counts as stock, so partName uses baseName for it.
        return this == IRON;
    }
}
