/*
 * Registers the mod's blocks under the mass_production namespace, together with a matching block
 * item for each. Seven modular machine blocks are fixed fields, and a fluid tank block is added
 * for every tier that is not stock. The static initialiser then walks all() to create the items,
 * so a block must be declared before that loop to get an item.
 */
package net.fendarix.mp.registry;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.mp.content.MPTier;
import net.fendarix.mp.content.block.ModularCrushingWheelBlock;
import net.fendarix.mp.content.block.ModularDrillBlock;
import net.fendarix.mp.content.block.ModularEncasedFanBlock;
import net.fendarix.mp.content.block.ModularMillstoneBlock;
import net.fendarix.mp.content.block.ModularMixerBlock;
import net.fendarix.mp.content.block.ModularPressBlock;
import net.fendarix.mp.content.block.ModularSawBlock;
import net.fendarix.mp.content.block.TieredFluidTankBlock;

import org.jetbrains.annotations.ApiStatus;

public class MPBlocks {

    private MPBlocks() {}

    private static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("mass_production");
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("mass_production");

    /**
     * Each call builds a fresh copy of the iron block's properties, so chaining noOcclusion for
     * one block does not touch the others.
     */
    private static BlockBehaviour.Properties metallo() {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK);
    }

    public static final DeferredBlock<ModularPressBlock> MODULAR_PRESS_BLOCK = BLOCKS.register("modular_press", () -> new ModularPressBlock(metallo().noOcclusion()));
    public static final DeferredBlock<ModularMixerBlock> MODULAR_MIXER_BLOCK = BLOCKS.register("modular_mixer", () -> new ModularMixerBlock(metallo().noOcclusion()));
    public static final DeferredBlock<ModularCrushingWheelBlock> MODULAR_CRUSHING_WHEEL = BLOCKS.register("modular_crushing_wheel", () -> new ModularCrushingWheelBlock(metallo().noOcclusion()));
    public static final DeferredBlock<ModularMillstoneBlock> MODULAR_MILLSTONE = BLOCKS.register("modular_millstone", () -> new ModularMillstoneBlock(metallo().noOcclusion()));
    public static final DeferredBlock<ModularEncasedFanBlock> MODULAR_FAN = BLOCKS.register("modular_fan", () -> new ModularEncasedFanBlock(metallo().noOcclusion()));
    public static final DeferredBlock<ModularSawBlock> MODULAR_SAW = BLOCKS.register("modular_saw", () -> new ModularSawBlock(metallo().noOcclusion()));
    public static final DeferredBlock<ModularDrillBlock> MODULAR_DRILL = BLOCKS.register("modular_drill", () -> new ModularDrillBlock(metallo().noOcclusion()));

    /**
     * Filled in enum order by the static block below, with no entry for stock tiers.
     */
    public static final Map<MPTier, DeferredBlock<TieredFluidTankBlock>> FLUID_TANKS = new EnumMap<>(MPTier.class);
    static {
        for (MPTier tier : MPTier.values()) {
            if (tier.isStock()) continue;
            // The supplier captures the loop's tier, so each tank block is built with its own
            // tier.
            FLUID_TANKS.put(tier, BLOCKS.register(tier.id() + "_fluid_tank",
                    () -> new TieredFluidTankBlock(tier, metallo().noOcclusion())));
        }
        // Un BlockItem per ogni blocco, con lo stesso id.
        for (DeferredBlock<?> block : all()) {
            // block.get() runs inside the item supplier, so the block is resolved only when the
            // item registry fires. FLUID_TANKS is already filled at this point because the tank
            // loop runs first.
            String name = block.getId().getPath();
            ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        }
    }

    /**
     * Blocchi meccanici modulari.
     */
    public static List<DeferredBlock<?>> modulars() {
        // Returns an immutable list in a fixed order, which all() and the creative tab follow when
        // listing blocks.
        return List.of(MODULAR_PRESS_BLOCK, MODULAR_MIXER_BLOCK, MODULAR_CRUSHING_WHEEL, MODULAR_MILLSTONE, MODULAR_FAN, MODULAR_SAW, MODULAR_DRILL);
    }

    public static List<DeferredBlock<?>> all() {
        // Copying into a new ArrayList lets the tanks be appended to the immutable modular list.
        // Callers get a fresh list each time, with modular blocks first and then tanks by tier.
        var out = new ArrayList<DeferredBlock<?>>(modulars());
        out.addAll(FLUID_TANKS.values());
        return out;
    }

    @ApiStatus.Internal
    public static void register(IEventBus eventBus) {
        // Both registers must be attached, since every item supplier resolves a block holder
        // filled by the block register.
        BLOCKS.register(eventBus);
        ITEMS.register(eventBus);
    }
}
