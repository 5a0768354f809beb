/*
 * Checks the tiered fluid tanks' capacity before and after a save and load, and lightning turning
 * nearby dropped iron ingots into SuperCharged ingots. It also checks the numbers shown in a
 * part's tooltip and the contents and order of the main creative tab. The launcher is booted once
 * for the class, and each test that needs a world builds its own ServerLevel, so no test sees
 * another's blocks or entities.
 */
package net.fendarix.mp.content;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;

import net.fendarix.mp.MPConstants;
import net.fendarix.mp.registry.MPBlocks;
import net.fendarix.mp.registry.MPItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Tiered tanks, lightning, part tooltips and the creative tab. */
class MaterialsTest {
    /**
     * Runs once for the whole class; the only thing shared between tests is the booted launcher.
     */
    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot(Dist.CLIENT);
    }

    @Test
    void tankHoldsCreatesCapacityTimesTheTierFactorAfterLoadingToo() {
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        // Every tier reuses the same position, so each setBlock replaces the previous tier's tank
        // before it is tested.
        for (MPTier tier : MPBlocks.FLUID_TANKS.keySet()) {
            level.setBlock(pos, MPBlocks.FLUID_TANKS.get(tier).get().defaultBlockState(), 3);
            // The expected capacity is Create's per-block capacity multiplier times the tier
            // factor, so zinc with factor 4 holds four times what one Create tank block holds.
            int capacity = FluidTankBlockEntity.getCapacityMultiplier() * tier.factor();
            IFluidHandler tank = level.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.UP);
            // Offering 1,000,000 far exceeds any tier's capacity, so the amount accepted equals
            // the capacity; EXECUTE really stores it, which the loaded copy checks below.
            assertEquals(capacity, tank.fill(new FluidStack(Fluids.WATER, 1_000_000), IFluidHandler.FluidAction.EXECUTE), tier.name());
            FluidTankBlockEntity be = (FluidTankBlockEntity) level.getBlockEntity(pos);
            // A fresh entity of the same type loads the saved tag. Checking its capacity as well
            // as its amount catches a tank that restores the fluid but not its tier capacity.
            FluidTankBlockEntity loaded = (FluidTankBlockEntity) be.getType().create(pos, be.getBlockState());
            loaded.loadWithComponents(be.saveWithoutMetadata(null), null);
            assertEquals(capacity, loaded.getTankInventory().getCapacity());
            assertEquals(capacity, loaded.getTankInventory().getFluid().getAmount());
        }
    }

    @Test
    void lightningSuperchargesIronIngotsNearbyAndSparesThem() {
        ServerLevel level = new ServerLevel();
        // Offsets are from the bolt at x 0.5: the 32 ingots and the flint lie one block away on
        // either side, and the 3 ingots lie five blocks away.
        ItemEntity near = drop(level, 1, new ItemStack(Items.IRON_INGOT, 32));
        ItemEntity flint = drop(level, -1, new ItemStack(Items.FLINT));
        ItemEntity far = drop(level, 5, new ItemStack(Items.IRON_INGOT, 3));
        level.addFreshEntity(new LightningBolt(level, 0.5, 64, 0.5));
        // No tick runs between adding the bolt and these checks, so the strike's effects are
        // expected as soon as the bolt is added. The near ingots are converted keeping all 32, the
        // flint is destroyed and the far ingots are untouched.
        assertTrue(near.isAlive());
        assertTrue(near.getItem().is(MPItems.SUPER_CHARGED_INGOT.get()));
        assertEquals(32, near.getItem().getCount());
        assertFalse(flint.isAlive());
        assertTrue(far.getItem().is(Items.IRON_INGOT));
        // A second bolt and 200 ticks give the fire time to burn, and the converted stack must
        // still be alive afterwards.
        level.addFreshEntity(new LightningBolt(level, 0.5, 64, 0.5));
        for (int tick = 0; tick < 200; tick++) level.tick();
        assertTrue(near.isAlive(), "a SuperCharged ingot survives lightning and the fire it sets");
    }

    /**
     * x is an offset from the block centre at 0.5, while y and z are fixed at 64 and 0.5.
     */
    static ItemEntity drop(ServerLevel level, double x, ItemStack stack) {
        ItemEntity entity = new ItemEntity(level, 0.5 + x, 64, 0.5, stack);
        level.addFreshEntity(entity);
        return entity;
    }

    @Test
    void partTooltipShowsTierFactorAndStressMultiplier() {
        Item zinc = MPItems.part(MPMachine.DRILL, MPTier.ZINC).get();
        List<Component> tooltip = new ArrayList<>();
        zinc.appendHoverText(new ItemStack(zinc), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        // The factor argument is the integer 4, while the stress multiplier arrives as the
        // preformatted string 1.50 with two decimals.
        assertEquals("tooltip.mass_production.part.factor", tooltip.get(0).key);
        assertEquals(List.of(4), tooltip.get(0).args);
        assertEquals("tooltip.mass_production.part.stress", tooltip.get(1).key);
        assertEquals(List.of("1.50"), tooltip.get(1).args);
    }

    @Test
    void creativeTabListsCrowbarBlocksPartsUpgradesIngotAndSheets() {
        // Expects 73 entries. The checked indexes follow the order in the test's name: 0 the
        // crowbar, 1 to 13 blocks ending with the SuperCharged tank, and 14 to 60 parts from the
        // iron press part to the SuperCharged drill part. Then come 61 the first upgrade, 67 the
        // ingot and 72 the last sheet.
        List<ItemStack> items = BuiltInRegistries.CREATIVE_MODE_TAB.get(MPConstants.id("main_tab")).getDisplayItems();
        assertEquals(73, items.size());
        assertTrue(items.get(0).is(MPItems.CROWBAR.get()));
        assertTrue(items.get(1).is(MPBlocks.MODULAR_PRESS_BLOCK.asItem()));
        assertTrue(items.get(13).is(MPBlocks.FLUID_TANKS.get(MPTier.SUPER_CHARGED).asItem()));
        assertTrue(items.get(14).is(MPItems.part(MPMachine.PRESS, MPTier.IRON).get()));
        assertTrue(items.get(21).is(MPItems.part(MPMachine.MIXER, MPTier.INDUSTRIAL_IRON).get()));
        assertTrue(items.get(60).is(MPItems.part(MPMachine.DRILL, MPTier.SUPER_CHARGED).get()));
        assertTrue(items.get(61).is(MPItems.UPGRADES.get(MPTier.INDUSTRIAL_IRON).get()));
        assertTrue(items.get(67).is(MPItems.SUPER_CHARGED_INGOT.get()));
        assertTrue(items.get(72).is(MPItems.SHEETS.get(MPTier.SUPER_CHARGED).get()));
    }
}
