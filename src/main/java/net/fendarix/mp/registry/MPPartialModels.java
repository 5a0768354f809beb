/*
 * Holds the Flywheel partial models for per-tier machine parts, each built by block() from a model
 * path under the mod's block/ folder. They are static final fields, so they are created when the
 * class initializes; init() exists only to trigger that. MPItems.modelloDi picks the press, mixer,
 * crushing wheel, millstone, fan and drill constants by machine and tier. The saw blades are
 * reached only through lamaSega, which chooses among four variants per tier. Tiers with no
 * dedicated model get null from both lookups.
 */
package net.fendarix.mp.registry;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.fendarix.mp.MPConstants;
import net.fendarix.mp.content.MPTier;

import org.jetbrains.annotations.ApiStatus;

/**
 * {@link PartialModel} dedicati dei pezzi per tier, letti da {@code block/<nome>} del mod.
 *
 * <p>{@link #init()} serve solo a caricare la classe.
 */
public class MPPartialModels {

    /**
     * Private constructor: every member is static, so the class is never instantiated.
     */
    private MPPartialModels() {
    }

    /**
     * Empty on purpose: calling it forces class initialization, so every static PartialModel below
     * is created at that call rather than at first use by a renderer.
     */
    @ApiStatus.Internal
    public static void init() { }

    /**
     * Wraps the file name in the "block/%s" pattern and turns it into a mod id through
     * MPConstants.id; for example "zinc_head" gives block/zinc_head, and "saw_blade/zinc" keeps
     * its subfolder as block/saw_blade/zinc.
     */
    private static PartialModel block(String nomeFile) {
        return PartialModel.of(MPConstants.id("block/%s", nomeFile));
    }

    // --- PRESS ---
    public static final PartialModel INDUSTRIAL_IRON_HEAD = block("industrial_iron_head");
    /**
     * Press heads; modelloDi returns these for PRESS at the six listed tiers, and null for any
     * other tier.
     */
    public static final PartialModel ZINC_HEAD = block("zinc_head");

    public static final PartialModel BRASS_HEAD = block("brass_head");
    public static final PartialModel DIAMOND_HEAD = block("diamond_head");
    public static final PartialModel NETHERITE_HEAD = block("netherite_head");
    public static final PartialModel SUPER_CHARGED_HEAD = block("super_charged_head");

    // --- MECHANICAL_MIXER ---
    public static final PartialModel INDUSTRIAL_IRON_MIXER_HEAD = block("industrial_iron_mixer_head");
    /**
     * Mixer heads use the "_mixer_head" suffix so their files do not collide with the press
     * "_head" files above.
     */
    public static final PartialModel ZINC_MIXER_HEAD = block("zinc_mixer_head");

    public static final PartialModel BRASS_MIXER_HEAD = block("brass_mixer_head");
    public static final PartialModel DIAMOND_MIXER_HEAD = block("diamond_mixer_head");
    public static final PartialModel NETHERITE_MIXER_HEAD = block("netherite_mixer_head");
    public static final PartialModel SUPER_CHARGED_MIXER_HEAD = block("super_charged_mixer_head");

    // --- CRUSHING_WHEEL ---
    public static final PartialModel INDUSTRIAL_IRON_WHEEL = block("industrial_iron_crushing_wheel/block");
    /**
     * Crushing wheel models sit in a per-tier folder and always end in "/block", e.g.
     * block/zinc_crushing_wheel/block.
     */
    public static final PartialModel ZINC_WHEEL = block("zinc_crushing_wheel/block");
    public static final PartialModel BRASS_WHEEL = block("brass_crushing_wheel/block");
    public static final PartialModel DIAMOND_WHEEL = block("diamond_crushing_wheel/block");
    public static final PartialModel NETHERITE_WHEEL = block("netherite_crushing_wheel/block");
    public static final PartialModel SUPER_CHARGED_WHEEL = block("super_charged_crushing_wheel/block");
    // Base del blocco modulare della ruota frantumatrice.
    public static final PartialModel MODULAR_CRUSHING_WHEEL_BASE = block("modular_crushing_wheel");

    // --- MECHANICAL_SAW: lame rotanti e ferme, orizzontali e verticali ---
    public static final PartialModel INDUSTRIAL_IRON_SAW = block("saw_blade/industrial_iron");
    /**
     * Saw blades come in 24 constants: 6 tiers × horizontal or vertical × spinning or static, each
     * a separate file under saw_blade/.
     */
    public static final PartialModel ZINC_SAW = block("saw_blade/zinc");
    public static final PartialModel BRASS_SAW = block("saw_blade/brass");
    public static final PartialModel DIAMOND_SAW = block("saw_blade/diamond");
    public static final PartialModel NETHERITE_SAW = block("saw_blade/netherite");
    public static final PartialModel SUPER_CHARGED_SAW = block("saw_blade/super_charged");
    public static final PartialModel INDUSTRIAL_IRON_SAW_VERTICAL = block("saw_blade/industrial_iron_vertical");
    public static final PartialModel ZINC_SAW_VERTICAL = block("saw_blade/zinc_vertical");
    public static final PartialModel BRASS_SAW_VERTICAL = block("saw_blade/brass_vertical");
    public static final PartialModel DIAMOND_SAW_VERTICAL = block("saw_blade/diamond_vertical");
    public static final PartialModel NETHERITE_SAW_VERTICAL = block("saw_blade/netherite_vertical");
    public static final PartialModel SUPER_CHARGED_SAW_VERTICAL = block("saw_blade/super_charged_vertical");
    // Varianti "static" (lama ferma).
    public static final PartialModel INDUSTRIAL_IRON_SAW_STATIC = block("saw_blade/industrial_iron_static");
    public static final PartialModel ZINC_SAW_STATIC = block("saw_blade/zinc_static");
    public static final PartialModel BRASS_SAW_STATIC = block("saw_blade/brass_static");
    public static final PartialModel DIAMOND_SAW_STATIC = block("saw_blade/diamond_static");
    public static final PartialModel NETHERITE_SAW_STATIC = block("saw_blade/netherite_static");
    public static final PartialModel SUPER_CHARGED_SAW_STATIC = block("saw_blade/super_charged_static");
    public static final PartialModel INDUSTRIAL_IRON_SAW_VERTICAL_STATIC = block("saw_blade/industrial_iron_vertical_static");
    public static final PartialModel ZINC_SAW_VERTICAL_STATIC = block("saw_blade/zinc_vertical_static");
    public static final PartialModel BRASS_SAW_VERTICAL_STATIC = block("saw_blade/brass_vertical_static");
    public static final PartialModel DIAMOND_SAW_VERTICAL_STATIC = block("saw_blade/diamond_vertical_static");
    public static final PartialModel NETHERITE_SAW_VERTICAL_STATIC = block("saw_blade/netherite_vertical_static");
    public static final PartialModel SUPER_CHARGED_SAW_VERTICAL_STATIC = block("saw_blade/super_charged_vertical_static");

    /**
     * Modello della lama per tier, orientamento (verticale o no) e stato (rotante o ferma);
     * null per i tier senza lama dedicata.
     */
    public static PartialModel lamaSega(MPTier tier, boolean verticale, boolean spinning) {
        // The outer test is spinning and the inner one is verticale; e.g. DIAMOND with
        // verticale=true and spinning=false returns DIAMOND_SAW_VERTICAL_STATIC, while
        // spinning=true returns DIAMOND_SAW_VERTICAL.
        return switch (tier) {
            case INDUSTRIAL_IRON -> spinning ? (verticale ? INDUSTRIAL_IRON_SAW_VERTICAL : INDUSTRIAL_IRON_SAW)
                    : (verticale ? INDUSTRIAL_IRON_SAW_VERTICAL_STATIC : INDUSTRIAL_IRON_SAW_STATIC);
            case ZINC -> spinning ? (verticale ? ZINC_SAW_VERTICAL : ZINC_SAW)
                    : (verticale ? ZINC_SAW_VERTICAL_STATIC : ZINC_SAW_STATIC);
            case BRASS -> spinning ? (verticale ? BRASS_SAW_VERTICAL : BRASS_SAW)
                    : (verticale ? BRASS_SAW_VERTICAL_STATIC : BRASS_SAW_STATIC);
            case DIAMOND -> spinning ? (verticale ? DIAMOND_SAW_VERTICAL : DIAMOND_SAW)
                    : (verticale ? DIAMOND_SAW_VERTICAL_STATIC : DIAMOND_SAW_STATIC);
            case NETHERITE -> spinning ? (verticale ? NETHERITE_SAW_VERTICAL : NETHERITE_SAW)
                    : (verticale ? NETHERITE_SAW_VERTICAL_STATIC : NETHERITE_SAW_STATIC);
            case SUPER_CHARGED -> spinning ? (verticale ? SUPER_CHARGED_SAW_VERTICAL : SUPER_CHARGED_SAW)
                    : (verticale ? SUPER_CHARGED_SAW_VERTICAL_STATIC : SUPER_CHARGED_SAW_STATIC);
            // Any other MPTier constant, such as IRON, returns null here, so a caller must check
            // for null before rendering a blade.
            default -> null;
        };
    }

    // --- MECHANICAL_DRILL ---
    public static final PartialModel INDUSTRIAL_IRON_DRILL = block("drill_head/industrial_iron");
    /**
     * Drill heads under drill_head/; modelloDi returns these for DRILL at the six listed tiers.
     */
    public static final PartialModel ZINC_DRILL = block("drill_head/zinc");
    public static final PartialModel BRASS_DRILL = block("drill_head/brass");
    public static final PartialModel DIAMOND_DRILL = block("drill_head/diamond");
    public static final PartialModel NETHERITE_DRILL = block("drill_head/netherite");
    public static final PartialModel SUPER_CHARGED_DRILL = block("drill_head/super_charged");

    // --- ENCASED_FAN ---
    public static final PartialModel INDUSTRIAL_IRON_FAN = block("fan_blade/industrial_iron");
    /**
     * Fan blades under fan_blade/; modelloDi returns these for FAN.
     */
    public static final PartialModel ZINC_FAN = block("fan_blade/zinc");
    public static final PartialModel BRASS_FAN = block("fan_blade/brass");
    public static final PartialModel DIAMOND_FAN = block("fan_blade/diamond");
    public static final PartialModel NETHERITE_FAN = block("fan_blade/netherite");
    public static final PartialModel SUPER_CHARGED_FAN = block("fan_blade/super_charged");

    // --- MILLSTONE ---
    public static final PartialModel INDUSTRIAL_IRON_MILL = block("millstone_cog/industrial_iron");
    /**
     * Millstone cogs under millstone_cog/; modelloDi returns these for MILLSTONE, with the same
     * six tiers as the other machines.
     */
    public static final PartialModel ZINC_MILL = block("millstone_cog/zinc");
    public static final PartialModel BRASS_MILL = block("millstone_cog/brass");
    public static final PartialModel DIAMOND_MILL = block("millstone_cog/diamond");
    public static final PartialModel NETHERITE_MILL = block("millstone_cog/netherite");
    public static final PartialModel SUPER_CHARGED_MILL = block("millstone_cog/super_charged");
}
