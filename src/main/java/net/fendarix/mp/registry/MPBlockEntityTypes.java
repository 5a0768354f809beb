/*
 * Declares the block entity types for the modular machines and one fluid tank type per non-stock
 * tier, and supplies their capability, renderer and Flywheel visual bindings. Each type is created
 * lazily by a supplier that looks up its block in MPBlocks, so these holders resolve only once the
 * registry event fires. register(bus) attaches the deferred register and subscribes
 * registerCapabilities. registerRenderers and fMLClientSetup are not subscribed there, and they
 * take effect only where a caller adds them as client listeners.
 */
package net.fendarix.mp.registry;

import com.simibubi.create.content.fluids.tank.FluidTankRenderer;
import com.simibubi.create.content.kinetics.drill.DrillRenderer;
import com.simibubi.create.content.kinetics.mixer.MechanicalMixerRenderer;
import com.simibubi.create.content.kinetics.press.MechanicalPressRenderer;
import com.simibubi.create.content.kinetics.saw.SawVisual;

import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.mp.content.MPTier;
import net.fendarix.mp.content.block.entity.ModularCrushingWheelBlockEntity;
import net.fendarix.mp.content.block.entity.ModularDrillBlockEntity;
import net.fendarix.mp.content.block.entity.ModularDrillVisual;
import net.fendarix.mp.content.block.entity.ModularEncasedFanBlockEntity;
import net.fendarix.mp.content.block.entity.ModularFanVisual;
import net.fendarix.mp.content.block.entity.ModularMillstoneBlockEntity;
import net.fendarix.mp.content.block.entity.ModularMixerBlockEntity;
import net.fendarix.mp.content.block.entity.ModularMixerVisual;
import net.fendarix.mp.content.block.entity.ModularPartVisual;
import net.fendarix.mp.content.block.entity.ModularPressBlockEntity;
import net.fendarix.mp.content.block.entity.ModularPressVisual;
import net.fendarix.mp.content.block.entity.ModularSawBlockEntity;
import net.fendarix.mp.content.block.entity.ModularSawRenderer;
import net.fendarix.mp.content.block.entity.TieredFluidTankBlockEntity;

public class MPBlockEntityTypes {

    private MPBlockEntityTypes() {
    }

    /**
     * This must stay above the holders, because static fields initialise in textual order and the
     * holders call REGISTER.register while initialising.
     */
    private static final DeferredRegister<BlockEntityType<?>> REGISTER = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "mass_production");

    /**
     * build(null) passes no data-fixer type. The block is fetched inside the supplier, so the
     * MPBlocks holder is read when the type is built, not when this class loads.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ModularPressBlockEntity>> MODULAR_PRESS = REGISTER.register("modular_press", () -> BlockEntityType.Builder.of(ModularPressBlockEntity::new, MPBlocks.MODULAR_PRESS_BLOCK.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ModularMixerBlockEntity>> MODULAR_MIXER = REGISTER.register("modular_mixer", () -> BlockEntityType.Builder.of(ModularMixerBlockEntity::new, MPBlocks.MODULAR_MIXER_BLOCK.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ModularCrushingWheelBlockEntity>> MODULAR_CRUSHING_WHEEL = REGISTER.register("modular_crushing_wheel", () -> BlockEntityType.Builder.of(ModularCrushingWheelBlockEntity::new, MPBlocks.MODULAR_CRUSHING_WHEEL.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ModularMillstoneBlockEntity>> MODULAR_MILLSTONE = REGISTER.register("modular_millstone", () -> BlockEntityType.Builder.of(ModularMillstoneBlockEntity::new, MPBlocks.MODULAR_MILLSTONE.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ModularEncasedFanBlockEntity>> MODULAR_FAN = REGISTER.register("modular_fan", () -> BlockEntityType.Builder.of(ModularEncasedFanBlockEntity::new, MPBlocks.MODULAR_FAN.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ModularSawBlockEntity>> MODULAR_SAW = REGISTER.register("modular_saw", () -> BlockEntityType.Builder.of(ModularSawBlockEntity::new, MPBlocks.MODULAR_SAW.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ModularDrillBlockEntity>> MODULAR_DRILL = REGISTER.register("modular_drill", () -> BlockEntityType.Builder.of(ModularDrillBlockEntity::new, MPBlocks.MODULAR_DRILL.get()).build(null));

    /**
     * Keyed by tier in enum order, with no entry for stock tiers. This matches the keys of
     * MPBlocks.FLUID_TANKS, which skips the same tiers, so the get(tier) in each supplier finds a
     * block.
     */
    public static final Map<MPTier, DeferredHolder<BlockEntityType<?>, BlockEntityType<TieredFluidTankBlockEntity>>> FLUID_TANKS = new EnumMap<>(MPTier.class);
    static {
        for (MPTier tier : MPTier.values()) {
            if (tier.isStock()) continue;
            // Each id is the tier id followed by _fluid_tank, the same path MPBlocks gives the
            // tank block.
            FLUID_TANKS.put(tier, REGISTER.register(tier.id() + "_fluid_tank",
                    () -> BlockEntityType.Builder.of(TieredFluidTankBlockEntity::new, MPBlocks.FLUID_TANKS.get(tier).get()).build(null)));
        }
    }

    public static void register(IEventBus bus) {
        REGISTER.register(bus);
        bus.addListener(MPBlockEntityTypes::registerCapabilities);
    }

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Capabilities are bound per block entity type, so each tank tier needs its own
        // registration. Tanks expose their fluid handler on every side, including a null side,
        // because the provider ignores the side.
        for (var tipo : FLUID_TANKS.values()) {
            event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, tipo.get(),
                    (be, lato) -> be.capacitaFluidi());
        }
        // The millstone hands out the same item handler whatever side is asked for.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, MODULAR_MILLSTONE.get(),
                (be, lato) -> be.capability);
        // La sega non espone l'inventario dal basso.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, MODULAR_SAW.get(),
                (be, lato) -> lato == Direction.DOWN ? null : be.inventory);
    }

    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Press, mixer and drill reuse Create's renderers. The crushing wheel, millstone and fan
        // get no block entity renderer here and draw only through their visuals.
        event.registerBlockEntityRenderer(MODULAR_PRESS.get(), MechanicalPressRenderer::new);
        event.registerBlockEntityRenderer(MODULAR_MIXER.get(), MechanicalMixerRenderer::new);
        event.registerBlockEntityRenderer(MODULAR_DRILL.get(), DrillRenderer::new);
        // Every tank tier shares Create's fluid tank renderer.
        for (var tipo : FLUID_TANKS.values()) {
            event.registerBlockEntityRenderer(tipo.get(), FluidTankRenderer::new);
        }
        event.registerBlockEntityRenderer(MODULAR_SAW.get(), ModularSawRenderer::new);
    }

    public static void fMLClientSetup(FMLClientSetupEvent event) {
        // The press and mixer visuals ask to skip the vanilla renderer for every block entity, so
        // the Create renderers registered above are not drawn while the visual is active.
        SimpleBlockEntityVisualizer.builder(MODULAR_PRESS.get())
                .factory((ctx, be, partialTick) -> new ModularPressVisual(ctx, be, partialTick))
                .skipVanillaRender(be -> true).apply();
        SimpleBlockEntityVisualizer.builder(MODULAR_MIXER.get())
                .factory((ctx, be, partialTick) -> new ModularMixerVisual(ctx, be, partialTick))
                .skipVanillaRender(be -> true).apply();
        // The crushing wheel and the millstone share one visual class, passed as a constructor
        // reference.
        SimpleBlockEntityVisualizer.builder(MODULAR_CRUSHING_WHEEL.get())
                .factory(ModularPartVisual::new).apply();
        SimpleBlockEntityVisualizer.builder(MODULAR_MILLSTONE.get())
                .factory(ModularPartVisual::new).apply();
        // The saw pairs Create's saw visual with neverSkipVanillaRender, so ModularSawRenderer
        // keeps drawing alongside it.
        SimpleBlockEntityVisualizer.builder(MODULAR_SAW.get())
                .factory((ctx, be, partialTick) -> new SawVisual(ctx, be, partialTick))
                .neverSkipVanillaRender().apply();
        SimpleBlockEntityVisualizer.builder(MODULAR_DRILL.get())
                .factory((ctx, be, partialTick) -> new ModularDrillVisual(ctx, be, partialTick)).apply();
        SimpleBlockEntityVisualizer.builder(MODULAR_FAN.get())
                .factory((ctx, be, partialTick) -> new ModularFanVisual(ctx, be, partialTick)).apply();
    }
}
