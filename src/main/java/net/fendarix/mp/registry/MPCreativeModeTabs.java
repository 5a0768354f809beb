/*
 * Registers the mod's single creative tab, built in a static initialiser that runs when this class
 * is first loaded, which calling register(bus) guarantees before the register is attached. The tab
 * lists its items in a fixed order each time its display items are built: the crowbar, every block
 * from MPBlocks.all(), machine parts by machine and then by tier, the upgrades, the super charged
 * ingot, and finally the sheets.
 */
package net.fendarix.mp.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.content.MPTier;

import org.jetbrains.annotations.ApiStatus;

public class MPCreativeModeTabs {

    private MPCreativeModeTabs() {}

    private static final DeferredRegister<CreativeModeTab> REGISTER = DeferredRegister.create(BuiltInRegistries.CREATIVE_MODE_TAB, "mass_production");

    static {
        REGISTER.register("main_tab", () -> CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.mass_production"))
                .icon(MPItems.part(MPMachine.PRESS, MPTier.SUPER_CHARGED).get()::getDefaultInstance)
                .displayItems((params, out) -> {
                    out.accept(MPItems.CROWBAR.get());
                    MPBlocks.all().forEach(b -> out.accept(b.get()));
                    for (MPMachine machine : MPItems.machines()) {
                        for (MPTier tier : MPTier.values()) {
                            // Non ogni macchina ha una parte per ogni tier.
                            var parte = MPItems.PARTS.get(machine).get(tier);
                            // A tier with no part for a machine yields null from the inner map,
                            // and that slot is simply skipped.
                            if (parte != null) {
                                out.accept(parte.get());
                            }
                        }
                    }
                    MPItems.UPGRADES.values().forEach(u -> out.accept(u.get()));
                    out.accept(MPItems.SUPER_CHARGED_INGOT.get());
                    MPItems.SHEETS.values().forEach(s -> out.accept(s.get()));
                }).build());
    }

    @ApiStatus.Internal
    public static void register(IEventBus eventBus) {
        REGISTER.register(eventBus);
    }
}
