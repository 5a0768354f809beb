package net.fendarix.mp.registry;

import com.simibubi.create.AllBlocks;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.content.MPTier;
import net.fendarix.mp.content.item.BasePartItem;
import net.fendarix.mp.content.item.CrowbarItem;
import net.fendarix.mp.content.item.ModularHeadItem;
import net.fendarix.mp.content.item.ModularPartItem;
import net.fendarix.mp.content.item.ModularWhiskItem;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Nullable;

/**
 * Registry DeferredItem di tutto il mod, ORGANIZZATO PER TIER.
 *
 * <ul>
 *   <li>{@link #PARTS} — pezzi d'assemblaggio per macchina e tier. Per i tier di serie si registra
 *       un {@link BasePartItem}, a meno che la macchina non usi già un pezzo base di Create
 *       (vedi {@link #basePart}); tutti gli altri tier sono item dedicati.</li>
 *   <li>{@link #MODULARI} — il blocco modulare per macchina; {@link #DI_CREATE} — il blocco
 *       corrispondente di Create.</li>
 *   <li>{@link #SHEETS}, {@link #SUPER_CHARGED_INGOT}, {@link #UPGRADES} — materiali
 *       intermedi e upgrade.</li>
 * </ul>
 *
 * <p>Gli id sono derivati, mai duplicati a mano.
 */
public class MPItems {

    private MPItems() {
    }

    /**
     * Every id below goes on this one register, in source order. NeoForge rejects a second
     * registration of the same id, so part names, `<tier>_sheet` and `<tier>_upgrade` must never
     * coincide.
     */
    private static final DeferredRegister.Items REGISTER = DeferredRegister.createItems("mass_production");

    public static final DeferredItem<Item> CROWBAR = REGISTER.register("crowbar",
            () -> new CrowbarItem(new Item.Properties().rarity(Rarity.UNCOMMON)));
    public static final DeferredItem<Item> SUPER_CHARGED_INGOT = REGISTER.register("super_charged_ingot",
            () -> new Item(new Item.Properties().rarity(Rarity.RARE).fireResistant()));

    /** Lamiera intermedia per tier: {@code <tier>_sheet} (industrial_iron/zinc/diamond/netherite/super_charged). */
    public static final Map<MPTier, DeferredItem<Item>> SHEETS = new EnumMap<>(MPTier.class);

    static {
        // The list is explicit. Tiers not named here, BRASS among them, get no sheet, and
        // SHEETS.get returns null for them.
        for (MPTier tier : List.of(MPTier.INDUSTRIAL_IRON, MPTier.ZINC, MPTier.DIAMOND, MPTier.NETHERITE, MPTier.SUPER_CHARGED)) {
            SHEETS.put(tier, REGISTER.register(tier.id() + "_sheet", () -> new Item(new Item.Properties())));
        }
    }

    /** Upgrade per ogni tier non di serie: {@code <tier>_upgrade}. */
    public static final Map<MPTier, DeferredItem<Item>> UPGRADES = new EnumMap<>(MPTier.class);
    /** {@code PARTS.get(macchina).get(tier)}. I tier di serie possono mancare (pezzo base di Create). */
    public static final Map<MPMachine, Map<MPTier, DeferredItem<Item>>> PARTS = new EnumMap<>(MPMachine.class);
    /** {@code MODULARI.get(macchina)} → blocco modulare della macchina. */
    public static final Map<MPMachine, Supplier<? extends Block>> MODULARI = new EnumMap<>(MPMachine.class);
    /** {@code DI_CREATE.get(macchina)} → blocco corrispondente di Create. */
    public static final Map<MPMachine, Supplier<? extends Block>> DI_CREATE = new EnumMap<>(MPMachine.class);

    static {
        for (MPTier tier : MPTier.values()) {
            // Stock tiers get no upgrade item, so UPGRADES.get on a stock tier is null.
            if (!tier.isStock()) {
                UPGRADES.put(tier, REGISTER.register(tier.id() + "_upgrade", () -> new Item(new Item.Properties())));
            }
        }

        // Tutte le macchine adottano lo stesso schema: pezzi per tier, blocco modulare e
        // blocco di Create corrispondente.
        registraPezzi(MPMachine.PRESS, MPBlocks.MODULAR_PRESS_BLOCK, AllBlocks.MECHANICAL_PRESS::get);
        registraPezzi(MPMachine.MIXER, MPBlocks.MODULAR_MIXER_BLOCK, AllBlocks.MECHANICAL_MIXER::get);
        registraPezzi(MPMachine.CRUSHING_WHEEL, MPBlocks.MODULAR_CRUSHING_WHEEL, AllBlocks.CRUSHING_WHEEL::get);
        registraPezzi(MPMachine.MILLSTONE, MPBlocks.MODULAR_MILLSTONE, AllBlocks.MILLSTONE::get);
        registraPezzi(MPMachine.FAN, MPBlocks.MODULAR_FAN, AllBlocks.ENCASED_FAN::get);
        registraPezzi(MPMachine.SAW, MPBlocks.MODULAR_SAW, AllBlocks.MECHANICAL_SAW::get);
        registraPezzi(MPMachine.DRILL, MPBlocks.MODULAR_DRILL, AllBlocks.MECHANICAL_DRILL::get);
    }

    /**
     * Fills MODULARI, DI_CREATE and PARTS for one machine. Items are built lazily by the register,
     * so the block suppliers are stored, not resolved. A stock tier of a machine that uses a
     * Create base part gets no entry at all.
     */
    private static void registraPezzi(MPMachine macchina, Supplier<? extends Block> blocco,
                                      Supplier<? extends Block> vanilla) {
        MODULARI.put(macchina, blocco);
        DI_CREATE.put(macchina, vanilla);
        Map<MPTier, DeferredItem<Item>> perTier = new EnumMap<>(MPTier.class);
        for (MPTier tier : MPTier.values()) {
            // nome must be unique across every machine and tier, because all parts share one
            // register.
            String nome = macchina.partName(tier);
            if (tier.isStock()) {
                // Pezzo base nostro, solo se la macchina non usa già un pezzo base di Create.
                if (!macchina.baseDiCreate()) {
                    perTier.put(tier, REGISTER.register(nome,
                            () -> new BasePartItem(macchina, blocco, vanilla, new Item.Properties())));
                }
            } else {
                // Ogni altro tier ha il SUO pezzo, col modello del tier.
                perTier.put(tier, REGISTER.register(nome,
                        () -> creaPezzo(macchina, tier, modelloDi(macchina, tier))));
            }
        }
        // Stored even when stock tiers were skipped, so PARTS.get(macchina) is never null for a
        // machine passed through here.
        PARTS.put(macchina, perTier);
    }

    /** Pezzo col modello del SUO tier (null se non c'è un modello dedicato). */
    private static Item creaPezzo(MPMachine macchina, MPTier tier, @Nullable PartialModel model) {
        Item.Properties props = new Item.Properties();
        // Only PRESS and MIXER get their own item classes. Every other machine, SAW included, uses
        // ModularPartItem, and only that one receives the machine.
        return switch (macchina) {
            case PRESS -> new ModularHeadItem(tier, model, props);
            case MIXER -> new ModularWhiskItem(tier, model, props);
            default -> new ModularPartItem(macchina, tier, model, props);
        };
    }

    /** Modello dedicato del pezzo macchina·tier; null se non ce n'è uno. */
    private static @Nullable PartialModel modelloDi(MPMachine macchina, MPTier tier) {
        // The inner defaults cover any tier not listed. SAW falls to the outer default, so its
        // parts get a null model; the saw's blade models are chosen separately by
        // MPPartialModels.lamaSega.
        return switch (macchina) {
            case PRESS -> switch (tier) {
                case INDUSTRIAL_IRON -> MPPartialModels.INDUSTRIAL_IRON_HEAD;
                case ZINC -> MPPartialModels.ZINC_HEAD;
                case BRASS -> MPPartialModels.BRASS_HEAD;
                case DIAMOND -> MPPartialModels.DIAMOND_HEAD;
                case NETHERITE -> MPPartialModels.NETHERITE_HEAD;
                case SUPER_CHARGED -> MPPartialModels.SUPER_CHARGED_HEAD;
                default -> null;
            };
            case MIXER -> switch (tier) {
                case INDUSTRIAL_IRON -> MPPartialModels.INDUSTRIAL_IRON_MIXER_HEAD;
                case ZINC -> MPPartialModels.ZINC_MIXER_HEAD;
                case BRASS -> MPPartialModels.BRASS_MIXER_HEAD;
                case DIAMOND -> MPPartialModels.DIAMOND_MIXER_HEAD;
                case NETHERITE -> MPPartialModels.NETHERITE_MIXER_HEAD;
                case SUPER_CHARGED -> MPPartialModels.SUPER_CHARGED_MIXER_HEAD;
                default -> null;
            };
            case CRUSHING_WHEEL -> switch (tier) {
                case INDUSTRIAL_IRON -> MPPartialModels.INDUSTRIAL_IRON_WHEEL;
                case ZINC -> MPPartialModels.ZINC_WHEEL;
                case BRASS -> MPPartialModels.BRASS_WHEEL;
                case DIAMOND -> MPPartialModels.DIAMOND_WHEEL;
                case NETHERITE -> MPPartialModels.NETHERITE_WHEEL;
                case SUPER_CHARGED -> MPPartialModels.SUPER_CHARGED_WHEEL;
                default -> null;
            };
            case MILLSTONE -> switch (tier) {
                case INDUSTRIAL_IRON -> MPPartialModels.INDUSTRIAL_IRON_MILL;
                case ZINC -> MPPartialModels.ZINC_MILL;
                case BRASS -> MPPartialModels.BRASS_MILL;
                case DIAMOND -> MPPartialModels.DIAMOND_MILL;
                case NETHERITE -> MPPartialModels.NETHERITE_MILL;
                case SUPER_CHARGED -> MPPartialModels.SUPER_CHARGED_MILL;
                default -> null;
            };
            case FAN -> switch (tier) {
                case INDUSTRIAL_IRON -> MPPartialModels.INDUSTRIAL_IRON_FAN;
                case ZINC -> MPPartialModels.ZINC_FAN;
                case BRASS -> MPPartialModels.BRASS_FAN;
                case DIAMOND -> MPPartialModels.DIAMOND_FAN;
                case NETHERITE -> MPPartialModels.NETHERITE_FAN;
                case SUPER_CHARGED -> MPPartialModels.SUPER_CHARGED_FAN;
                default -> null;
            };
            case DRILL -> switch (tier) {
                case INDUSTRIAL_IRON -> MPPartialModels.INDUSTRIAL_IRON_DRILL;
                case ZINC -> MPPartialModels.ZINC_DRILL;
                case BRASS -> MPPartialModels.BRASS_DRILL;
                case DIAMOND -> MPPartialModels.DIAMOND_DRILL;
                case NETHERITE -> MPPartialModels.NETHERITE_DRILL;
                case SUPER_CHARGED -> MPPartialModels.SUPER_CHARGED_DRILL;
                default -> null;
            };
            // SAW e le altre: nessun modello dedicato qui
            default -> null;
        };
    }

    /** Pezzo d'assemblaggio di una macchina a un tier. */
    public static DeferredItem<Item> part(MPMachine m, MPTier tier) {
        // Returns null for a stock tier that registraPezzi skipped because the machine uses a
        // Create base part.
        return PARTS.get(m).get(tier);
    }

    /** L'ItemLike del pezzo base: l'item di Create indicato dalla macchina se esiste,
     *  altrimenti il nostro pezzo del tier {@code IRON}. */
    public static ItemLike basePart(MPMachine m) {
        // The Create item named by the machine wins if that id is in the item registry; otherwise
        // this falls back to our IRON-tier part. The fallback calls get(), so it is valid only
        // after registration has run.
        String id = m.basePartDiCreate();
        if (id != null) {
            // A missing id falls back below, but ResourceLocation.parse throws on a malformed id
            // instead of falling back.
            Item di = BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(id)).orElse(null);
            if (di != null) {
                return di;
            }
        }
        return PARTS.get(m).get(MPTier.IRON).get();
    }

    /** Le macchine con pezzi e blocco modulare. */
    public static List<MPMachine> machines() {
        // Must list the same machines as the registraPezzi calls above, in the same order;
        // PARTS.get on a machine missing there returns null.
        return List.of(MPMachine.PRESS, MPMachine.MIXER, MPMachine.CRUSHING_WHEEL,
                MPMachine.MILLSTONE, MPMachine.FAN, MPMachine.SAW, MPMachine.DRILL);
    }

    @ApiStatus.Internal
    public static void register(IEventBus bus) {
        // Must receive the mod event bus during mod construction. DeferredItem.get() on any item
        // here works only once registration has run.
        REGISTER.register(bus);
    }
}
