package net.fendarix.mp.datagen;

import com.simibubi.create.api.data.recipe.MechanicalCraftingRecipeBuilder;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;
import net.fendarix.mp.MPConstants;
import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.content.MPTier;
import net.fendarix.mp.registry.MPBlocks;
import net.fendarix.mp.registry.MPItems;

import org.jetbrains.annotations.NotNull;

/**
 * Tutte le ricette di Mass Production.
 *
 * <p>Le ricette nascono dalle tabelle qui sotto: per aggiungere un tier o una macchina
 * basta una riga nelle tabelle.
 *
 * <ul>
 *   <li>Upgrade: croce di materiale, cuore scelto per tier.</li>
 *   <li>Primo tier: pezzo base al tavolo.</li>
 *   <li>Tier successivi: forgiatura con l'upgrade del tier e il pezzo del tier precedente.</li>
 *   <li>Blocchi modulari: al tavolo, id {@code free/}.</li>
 * </ul>
 */
public class MPRecipeProvider extends RecipeProvider implements IConditionBuilder {

    /** Lamiera di ogni tier; CUORE è il centro del suo upgrade. */
    private static final Map<MPTier, String> MATERIALE = new EnumMap<>(MPTier.class);
    /**
     * Only non-stock tiers are looked up here, and each of them needs an entry in both maps. Tiers
     * up to BRASS use andesite alloy as the heart; DIAMOND and above use the precision mechanism.
     */
    private static final Map<MPTier, String> CUORE = new EnumMap<>(MPTier.class);

    static {
        MATERIALE.put(MPTier.INDUSTRIAL_IRON, "mass_production:industrial_iron_sheet");
        MATERIALE.put(MPTier.ZINC, "mass_production:zinc_sheet");
        MATERIALE.put(MPTier.BRASS, "create:brass_sheet");
        MATERIALE.put(MPTier.DIAMOND, "mass_production:diamond_sheet");
        MATERIALE.put(MPTier.NETHERITE, "mass_production:netherite_sheet");
        MATERIALE.put(MPTier.SUPER_CHARGED, "mass_production:super_charged_sheet");

        CUORE.put(MPTier.INDUSTRIAL_IRON, "create:andesite_alloy");
        CUORE.put(MPTier.ZINC, "create:andesite_alloy");
        CUORE.put(MPTier.BRASS, "create:andesite_alloy");
        CUORE.put(MPTier.DIAMOND, "create:precision_mechanism");
        CUORE.put(MPTier.NETHERITE, "create:precision_mechanism");
        CUORE.put(MPTier.SUPER_CHARGED, "create:precision_mechanism");
    }

    /** Forma del pezzo al primo tier: anello attorno al gettone. */
    private record Forma(String anello, String gettone) {
    }

    private static final Map<MPMachine, Forma> FORMA = new EnumMap<>(MPMachine.class);

    static {
        FORMA.put(MPMachine.PRESS, new Forma("minecraft:iron_ingot", "minecraft:iron_block"));
        FORMA.put(MPMachine.MIXER, new Forma("create:iron_sheet", "create:andesite_alloy"));
        FORMA.put(MPMachine.CRUSHING_WHEEL, new Forma("create:andesite_alloy", "minecraft:spruce_log"));
        FORMA.put(MPMachine.MILLSTONE, new Forma("minecraft:stone", "minecraft:stone_bricks"));
        FORMA.put(MPMachine.FAN, new Forma("create:iron_sheet", "create:propeller"));
        FORMA.put(MPMachine.SAW, new Forma("create:iron_sheet", "minecraft:flint"));
        FORMA.put(MPMachine.DRILL, new Forma("create:andesite_alloy", "minecraft:iron_ingot"));
    }

    public MPRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override
    protected void buildRecipes(@NotNull RecipeOutput output) {
        // Prima gli upgrade di ogni tier; a seguire la catena di ogni macchina, dal primo
        // tier (al tavolo) ai successivi (in forgia).

        for (MPTier tier : MPTier.values()) {
            // Stock tiers get no upgrade recipe and have no entry in MATERIALE or CUORE.
            if (!tier.isStock()) {
                upgrade(output, tier);
            }
        }

        serbatoi(output);
        blocchiModulari(output);
        piedeDiPorco(output);

        // Upgrades, tanks, modular blocks and the crowbar do not depend on this loop. It only adds
        // the per-machine chains.
        for (MPMachine machine : MPItems.machines()) {
            pezzoBase(output, machine);

            // La catena parte dal Ferro: il "tier precedente" è Ferro fino alla prima
            // forgia, poi il tier appena fuso.
            MPTier precedente = MPTier.IRON;
            // The chain follows the declaration order of MPTier. Stock tiers are skipped and do
            // not move precedente, so each non-stock tier is forged from the nearest non-stock
            // tier before it, or from IRON for the first one.
            for (MPTier tier : MPTier.values()) {
                if (!tier.isStock()) {
                    smithing(output, machine, precedente, tier);
                    // Each non-stock tier gets two routes to the same part: forging from the
                    // previous part, or crafting directly with the tier's upgrade.
                    direttaAlTavolo(output, machine, tier);
                    precedente = tier;
                }
            }
        }
    }

    /**
     * I blocchi modulari: al tavolo, id {@code free/}; la ruota al crafter meccanico.
     */
    private void blocchiModulari(RecipeOutput output) {
        colonna(output, MPBlocks.MODULAR_PRESS_BLOCK.get(),
                "create:shaft", "create:andesite_casing", "minecraft:iron_block");
        colonna(output, MPBlocks.MODULAR_MIXER_BLOCK.get(),
                "create:cogwheel", "create:andesite_casing", "create:andesite_alloy");
        colonna(output, MPBlocks.MODULAR_FAN.get(),
                "create:shaft", "create:andesite_casing", "create:andesite_alloy");
        colonna(output, MPBlocks.MODULAR_MILLSTONE.get(),
                "create:cogwheel", "create:andesite_casing", "minecraft:stone");

        croce(output, MPBlocks.MODULAR_SAW.get(),
                "create:iron_sheet", "minecraft:iron_ingot", "create:andesite_casing");
        croce(output, MPBlocks.MODULAR_DRILL.get(),
                "create:andesite_alloy", "minecraft:iron_ingot", "create:andesite_casing");

        // The id is passed in because the same helper also saves the tier wheels under their part
        // name, outside free/.
        ruotaAlCrafter(output, MPBlocks.MODULAR_CRUSHING_WHEEL.get(),
                "minecraft:stone", 2, MPConstants.id("free/modular_crushing_wheel"));
    }

    /** Colonna: sopra, mezzo e sotto uno sull'altro. */
    private void colonna(RecipeOutput output, ItemLike risultato, String sopra, String mezzo, String sotto) {
        ItemLike sopraItem = cerca(sopra);
        ItemLike mezzoItem = cerca(mezzo);
        ItemLike sottoItem = cerca(sotto);
        if (sopraItem == null || mezzoItem == null || sottoItem == null) {
            return;
        }
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, risultato)
                .pattern("A").pattern("B").pattern("C")
                .define('A', sopraItem)
                .define('B', mezzoItem)
                .define('C', sottoItem)
                .unlockedBy("has_casing", has(mezzoItem))
                .save(output, MPConstants.id("free/" + nome(risultato)));
    }

    /** Croce: tre bracci attorno al cuore, sotto in basso. */
    private void croce(RecipeOutput output, ItemLike risultato, String braccia, String cuore, String sotto) {
        ItemLike bracciaItem = cerca(braccia);
        ItemLike cuoreItem = cerca(cuore);
        ItemLike sottoItem = cerca(sotto);
        if (bracciaItem == null || cuoreItem == null || sottoItem == null) {
            return;
        }
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, risultato)
                .pattern(" A ").pattern("AIA").pattern(" C ")
                .define('A', bracciaItem)
                .define('I', cuoreItem)
                .define('C', sottoItem)
                .unlockedBy("has_casing", has(sottoItem))
                .save(output, MPConstants.id("free/" + nome(risultato)));
    }

    /** Ruota al mechanical crafter: anello di alloy e assi attorno al centro. */
    private void ruotaAlCrafter(RecipeOutput output, ItemLike risultato, String cuore, int quanti, ResourceLocation id) {
        ItemLike andesite = cerca("create:andesite_alloy");
        ItemLike assi = cerca("minecraft:oak_planks");
        ItemLike centro = cerca(cuore);
        if (andesite == null || assi == null || centro == null) {
            return;
        }
        // The 5x5 grid takes 16 andesite alloy, 4 oak planks and 1 centre item. No unlock
        // criterion is set.
        MechanicalCraftingRecipeBuilder.shapedRecipe(risultato, quanti)
                .key('A', andesite).key('P', assi).key('S', centro)
                .patternLine(" AAA ").patternLine("AAPAA").patternLine("APSPA")
                .patternLine("AAPAA").patternLine(" AAA ")
                .build(output, id);
    }

    /** Piede di porco al tavolo, id {@code free/}. */
    private void piedeDiPorco(RecipeOutput output) {
        ItemLike ferro = cerca("minecraft:iron_ingot");
        ItemLike andesite = cerca("create:andesite_alloy");
        if (ferro == null || andesite == null) {
            return;
        }
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, MPItems.CROWBAR.get())
                .pattern("  I")
                .pattern(" A ")
                .pattern("A  ")
                .define('I', ferro)
                .define('A', andesite)
                .unlockedBy("has_andesite", has(andesite))
                .save(output, MPConstants.id("free/crowbar"));
    }

    private static String nome(ItemLike cosa) {
        // Only the path is kept, so ids under free/ use the item name without its namespace.
        return BuiltInRegistries.ITEM.getKey(cosa.asItem()).getPath();
    }

    /**
     * La catena dei serbatoi: ogni tier si forgia dal serbatoio del tier precedente, a partire
     * da quello di Create, oppure si crea al tavolo con lamiera, vetro e upgrade.
     */
    private void serbatoi(RecipeOutput output) {
        // Without the Create tank no tank recipe is made, neither forged nor crafted.
        ItemLike precedente = cerca("create:fluid_tank"); // la base, di Create
        if (precedente == null) {
            return;
        }

        for (MPTier tier : MPTier.values()) {
            if (tier.isStock()) {
                continue;
            }

            ItemLike risultato = MPBlocks.FLUID_TANKS.get(tier).get();
            Item upgrade = MPItems.UPGRADES.get(tier).get();
            ItemLike lamiera = cerca(MATERIALE.get(tier));
            ItemLike vetro = cerca(GETTONE_SERBATOIO);
            if (lamiera == null || vetro == null) {
                // Returning instead of continuing ends the whole tank chain. Each tier is forged
                // from the previous tier's tank, so all later tiers are skipped too.
                return;
            }

            // Argument order is template, base, addition. The tier sheet fills the template slot,
            // the previous tank the base slot and the upgrade the addition slot.
            SmithingTransformRecipeBuilder.smithing(Ingredient.of(lamiera), Ingredient.of(precedente),
                            Ingredient.of(upgrade), RecipeCategory.MISC, risultato.asItem())
                    .unlocks("has_previous", has(precedente))
                    .save(output, MPConstants.id(tier.id() + "_fluid_tank_smithing"));

            ShapedRecipeBuilder.shaped(RecipeCategory.MISC, risultato)
                    .pattern(" M ").pattern("MGM").pattern(" U ")
                    .define('M', lamiera).define('G', vetro).define('U', upgrade)
                    .unlockedBy("has_upgrade", has(upgrade))
                    .save(output, MPConstants.id(tier.id() + "_fluid_tank"));

            precedente = risultato; // il prossimo tier parte da questo
        }
    }

    /** L'upgrade di un tier: croce del suo materiale, con il cuore del tier. */
    private void upgrade(RecipeOutput output, MPTier tier) {
        Item risultato = MPItems.UPGRADES.get(tier).get();
        ItemLike materiale = cerca(MATERIALE.get(tier));
        ItemLike cuore = cerca(CUORE.get(tier));
        if (materiale == null || cuore == null) {
            return;
        }

        // Four sheets form a plus around the heart. The id sits under free/, unlike the tier
        // parts.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, risultato)
                .pattern(" M ").pattern("MCM").pattern(" M ")
                .define('M', materiale).define('C', cuore)
                .unlockedBy("has_material", has(materiale))
                .save(output, MPConstants.id("free/" + tier.id() + "_upgrade"));
    }

    /** Il primo tier: pezzo al tavolo, anello attorno al gettone. */
    private void pezzoBase(RecipeOutput output, MPMachine machine) {
        // This returns before FORMA is read, so the ring of such a machine is never used here.
        if (machine.baseDiCreate()) {
            return; // il pezzo base è già di Create
        }

        Forma forma = FORMA.get(machine);
        Item risultato = MPItems.part(machine, MPTier.IRON).get();
        ItemLike anello = cerca(forma.anello());
        ItemLike gettone = cerca(forma.gettone());
        if (anello == null || gettone == null) {
            return;
        }

        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, risultato)
                .pattern(" A ").pattern("AGA").pattern(" A ")
                .define('A', anello).define('G', gettone)
                .unlockedBy("has_material", has(anello))
                .save(output, MPConstants.id(machine.partName(MPTier.IRON)));
    }

    /** Ogni tier successivo: materiale del tier + pezzo precedente + upgrade, in forgia. */
    private void smithing(RecipeOutput output, MPMachine machine, MPTier precedente, MPTier tier) {
        Item risultato = MPItems.part(machine, tier).get();
        // Dal Ferro si parte dal pezzo base; dopo, dal pezzo del tier precedente.
        Item prima = precedente.isStock()
                ? MPItems.basePart(machine).asItem()
                : MPItems.part(machine, precedente).get();
        Item upgrade = MPItems.UPGRADES.get(tier).get();
        ItemLike materiale = cerca(MATERIALE.get(tier));
        if (materiale == null) {
            return;
        }

        // Slot order is the same as for the tanks: sheet as template, previous part as base,
        // upgrade as addition. The "_smithing" suffix keeps this id apart from the table recipe
        // that direttaAlTavolo saves for the same part.
        SmithingTransformRecipeBuilder.smithing(Ingredient.of(materiale), Ingredient.of(prima),
                        Ingredient.of(upgrade), RecipeCategory.MISC, risultato)
                .unlocks("has_previous", has(prima))
                .save(output, MPConstants.id(machine.partName(tier) + "_smithing"));
    }

    /** Ogni tier successivo: materiale del tier + gettone + upgrade, al tavolo. */
    private void direttaAlTavolo(RecipeOutput output, MPMachine machine, MPTier tier) {
        // FORMA is read before the crushing wheel branch. So every machine other than
        // CRUSHING_WHEEL needs an entry, even one whose base part comes from Create and skips
        // pezzoBase.
        Forma forma = FORMA.get(machine);
        Item risultato = MPItems.part(machine, tier).get();

        if (machine == MPMachine.CRUSHING_WHEEL) {
            // La ruota si fa al crafter meccanico, col materiale del tier al centro.
            ruotaAlCrafter(output, risultato, MATERIALE.get(tier), 1, MPConstants.id(machine.partName(tier)));
            return;
        }

        Item upgrade = MPItems.UPGRADES.get(tier).get();
        ItemLike materiale = cerca(MATERIALE.get(tier));
        ItemLike gettone = cerca(forma.gettone());
        if (materiale == null || gettone == null) {
            return;
        }

        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, risultato)
                .pattern(" M ").pattern("MGM").pattern(" U ")
                .define('M', materiale).define('G', gettone).define('U', upgrade)
                .unlockedBy("has_upgrade", has(upgrade))
                .save(output, MPConstants.id(machine.partName(tier)));
    }

    /**
     * Cerca un oggetto per id saltando le ricette che lo usano se non esiste.
     *
     * <p>Se l'oggetto manca, lo registra come errore e restituisce null.
     */
    private static ItemLike cerca(String id) {
        ResourceLocation rl = ResourceLocation.tryParse(id);
        Item item = rl == null ? null : BuiltInRegistries.ITEM.get(rl);
        // ITEM is a defaulted registry, so an unknown id resolves to air rather than null, and
        // tryParse gives null for a malformed id. In both cases the recipe is skipped and
        // generation goes on.
        if (item == null || item == Items.AIR) {
            MPConstants.LOGGER.error("Ricette: l'oggetto {} non esiste, ricetta saltata", id);
            return null;
        }
        return item;
    }

    /** Il gettone del serbatoio: un blocco di vetro. */
    private static final String GETTONE_SERBATOIO = "minecraft:glass";
}
