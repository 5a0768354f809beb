/*
 * Checks that each modular machine with a zinc part mounted outperforms Create's own machine, and
 * that a modular machine with no part does nothing. Each test gets a fresh level and places
 * several machines ten blocks apart along x with place. It then feeds them items, advances time
 * with run and reads the results back through count or the block entities' inventories. The
 * ten-block spacing matters because count looks at a one-block-wide column, so items from a
 * neighbouring machine never mix in. The last two tests loop over every machine from
 * MPItems.machines() to check stress and the saved part.
 */
package net.fendarix.mp.content;

import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.millstone.MillstoneBlockEntity;
import com.simibubi.create.content.kinetics.saw.SawBlockEntity;
import com.simibubi.create.content.processing.basin.BasinBlockEntity;
import com.simibubi.create.foundation.block.IBE;

import net.fendarix.mp.content.block.entity.ModularHost;
import net.fendarix.mp.registry.MPBlocks;
import net.fendarix.mp.registry.MPItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The modular machines at work with a zinc part (factor 4, stress x1.5) and without one. */
class MachinesTest {
    ServerLevel level;

    /**
     * Runs before each test method, so every test starts from a newly booted launcher and an empty
     * level with no blocks or entities from an earlier test.
     */
    @BeforeEach
    void setUp() throws Exception {
        Launcher.boot(Dist.CLIENT);
        level = new ServerLevel();
    }

    /** Places the block at (x, 64, 0), mounts the machine's zinc part unless part is null, and turns it. */
    @SuppressWarnings("unchecked")
    <T> T place(int x, Block block, MPMachine part, float speed) {
        // Every machine sits at y 64 and z 0 and only x differs, which is why callers space them
        // ten apart for count.
        BlockPos pos = new BlockPos(x, 64, 0);
        level.setBlock(pos, block.defaultBlockState(), 3);
        KineticBlockEntity be = (KineticBlockEntity) level.getBlockEntity(pos);
        // The ModularHost cast happens only when a part is given, so Create's own blocks, which
        // need not be hosts, can be placed by passing null. The part is mounted before the speed
        // is set, so the machine starts turning with it already in place.
        if (part != null) ((ModularHost) be).setPart(new ItemStack(MPItems.part(part, MPTier.ZINC).get()));
        be.setSpeed(speed);
        // Unchecked: the caller's target type picks T, so asking for the wrong entity type fails
        // with a ClassCastException where the result is assigned, not here.
        return (T) be;
    }

    /**
     * Returns the spawned entity so a test can read its position after ticking.
     */
    ItemEntity drop(double x, double y, double z, ItemStack stack) {
        ItemEntity entity = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Sums stack sizes, not entities, inside a box from x to x+1, y 0 to 99 and z -9 to 9. For
     * example, a press at x 0 that turned 4 of 10 ingots into sheets gives 6 for ingots and 4 for
     * sheets.
     */
    int count(int x, Item item) {
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(x, 0, -9, x + 1, 99, 9), e -> e.getItem().is(item))
                .stream().mapToInt(e -> e.getItem().getCount()).sum();
    }

    /**
     * Advances the level by the given number of ticks; zero or a negative count runs nothing.
     */
    void run(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    @Test
    void pressPressesFactorItemsPerCycle() {
        Item sheet = BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:iron_sheet"));
        for (int x : new int[]{0, 10}) {
            // The zinc press stands at x 0 and a partless press at x 10, both at speed 64, and the
            // ingots land one block below the press at y 63.5.
            place(x, MPBlocks.MODULAR_PRESS_BLOCK.get(), x == 0 ? MPMachine.PRESS : null, 64);
            drop(x + .5, 63.5, .5, new ItemStack(Items.IRON_INGOT, 10));
        }
        // The expected counts assume exactly one pressing cycle in 20 ticks: the zinc press turns
        // 4 of the 10 ingots into sheets, and the partless press turns none.
        run(20);
        assertEquals(6, count(0, Items.IRON_INGOT));
        assertEquals(4, count(0, sheet));
        assertEquals(10, count(10, Items.IRON_INGOT));
        assertEquals(0, count(10, sheet));
    }

    @Test
    void mixerAppliesTheRecipeFactorTimesPerCycle() {
        BasinBlockEntity[] basins = new BasinBlockEntity[2];
        for (int i = 0; i < 2; i++) {
            // The basin goes one block below where place puts the mixer, and each basin holds 6
            // iron ingots and 6 flint.
            level.setBlock(new BlockPos(i * 10, 63, 0), AllBlocks.BASIN.get().defaultBlockState(), 3);
            basins[i] = (BasinBlockEntity) level.getBlockEntity(new BlockPos(i * 10, 63, 0));
            basins[i].inputInventory.setStackInSlot(0, new ItemStack(Items.IRON_INGOT, 6));
            basins[i].inputInventory.setStackInSlot(1, new ItemStack(Items.FLINT, 6));
            place(i * 10, MPBlocks.MODULAR_MIXER_BLOCK.get(), i == 0 ? MPMachine.MIXER : null, 64);
        }
        run(20);
        // After the first 20 ticks the recipe has run 4 times.
        assertEquals(4, basins[0].outputInventory.getStackInSlot(0).getCount());
        run(20);
        // The second cycle can run only twice, since just 2 of the 6 flint remain, so the total
        // stops at 6 and the flint slot is empty.
        assertEquals(6, basins[0].outputInventory.getStackInSlot(0).getCount());
        assertEquals(0, basins[0].inputInventory.getStackInSlot(1).getCount());
        // The partless mixer produces nothing and leaves its iron untouched.
        assertTrue(basins[1].outputInventory.getStackInSlot(0).isEmpty());
        assertEquals(6, basins[1].inputInventory.getStackInSlot(0).getCount());
    }

    @Test
    void millstoneAndSawWorkFactorTimesFasterThanCreates() {
        // Index 0 is Create's machine, 1 the zinc modular one and 2 the partless modular one, all
        // at speed 16; the array's element type fixes T for place.
        MillstoneBlockEntity[] mills = {place(0, AllBlocks.MILLSTONE.get(), null, 16),
                place(10, MPBlocks.MODULAR_MILLSTONE.get(), MPMachine.MILLSTONE, 16), place(20, MPBlocks.MODULAR_MILLSTONE.get(), null, 16)};
        SawBlockEntity[] saws = {place(30, AllBlocks.MECHANICAL_SAW.get(), null, 16),
                place(40, MPBlocks.MODULAR_SAW.get(), MPMachine.SAW, 16), place(50, MPBlocks.MODULAR_SAW.get(), null, 16)};
        for (int i = 0; i < 3; i++) {
            // Each machine gets 8 stone, fed straight into its own inventory rather than dropped.
            mills[i].capability.insertItem(0, new ItemStack(Blocks.STONE, 8), false);
            saws[i].inventory.insertItem(0, new ItemStack(Blocks.STONE, 8), false);
        }
        run(25);
        // After 25 ticks only the zinc saw has turned its stone into stone bricks; Create's saw
        // catches up within 100 ticks, while the partless one never does.
        assertTrue(saws[1].inventory.getStackInSlot(0).is(Blocks.STONE_BRICKS.asItem()));
        assertTrue(saws[0].inventory.getStackInSlot(0).is(Blocks.STONE.asItem()));
        run(75);
        assertTrue(saws[0].inventory.getStackInSlot(0).is(Blocks.STONE_BRICKS.asItem()));
        assertTrue(saws[2].inventory.getStackInSlot(0).is(Blocks.STONE.asItem()));
        // In 100 ticks Create's millstone finishes 1 output and the zinc one 4, a factor of 4,
        // while the partless one produces none.
        assertEquals(1, mills[0].outputInv.getStackInSlot(0).getCount());
        assertEquals(4, mills[1].outputInv.getStackInSlot(0).getCount());
        assertTrue(mills[2].outputInv.getStackInSlot(0).isEmpty());
    }

    @Test
    void fanBladeMultipliesTheReach() {
        // Facing north at speed 64: Create's fan reaches 2 blocks, the zinc blade 8; the items lie 5 blocks ahead.
        ItemEntity[] items = new ItemEntity[3];
        Block[] fans = {AllBlocks.ENCASED_FAN.get(), MPBlocks.MODULAR_FAN.get(), MPBlocks.MODULAR_FAN.get()};
        for (int i = 0; i < 3; i++) {
            place(i * 10, fans[i], i == 1 ? MPMachine.FAN : null, 64);
            // Each flint item lies at z -4.5, in front of its fan at z 0.
            items[i] = drop(i * 10 + .5, 64.5, -4.5, new ItemStack(Items.FLINT));
        }
        run(1);
        // Only the zinc fan's item moved, by 0.1 blocks toward negative z, away from the fan. The
        // tolerance absorbs floating-point error, while the unmoved items are compared exactly.
        assertEquals(-4.6, items[1].getZ(), 1e-6);
        assertEquals(-4.5, items[0].getZ());
        assertEquals(-4.5, items[2].getZ());
    }

    @Test
    void drillHeadMultipliesTheBreakSpeed() {
        // Stone (hardness 1.5) at speed 12.5: Create's drill needs 12 ticks, the zinc head 3.
        Block[] drills = {AllBlocks.MECHANICAL_DRILL.get(), MPBlocks.MODULAR_DRILL.get(), MPBlocks.MODULAR_DRILL.get()};
        for (int i = 0; i < 3; i++) {
            level.setBlock(new BlockPos(i * 10, 64, -1), Blocks.STONE.defaultBlockState(), 3);
            // The stone sits one block north of each drill, at z -1.
            place(i * 10, drills[i], i == 1 ? MPMachine.DRILL : null, 12.5F);
        }
        // Cumulative ticks: the zinc drill's stone still stands after 2 ticks and is gone after 3,
        // Create's stands after 11 and is gone after 12, and the partless drill's stone remains
        // after 112.
        run(2);
        assertTrue(level.getBlockState(new BlockPos(10, 64, -1)).is(Blocks.STONE));
        run(1);
        assertTrue(level.getBlockState(new BlockPos(10, 64, -1)).is(Blocks.AIR));
        run(8);
        assertTrue(level.getBlockState(new BlockPos(0, 64, -1)).is(Blocks.STONE));
        run(1);
        assertTrue(level.getBlockState(new BlockPos(0, 64, -1)).is(Blocks.AIR));
        run(100);
        assertTrue(level.getBlockState(new BlockPos(20, 64, -1)).is(Blocks.STONE));
    }

    @Test
    void stressIsCreatesTimesTheMultiplierAndZeroWithoutPart() {
        int x = 0;
        // Each machine gets its own group of three blocks: Create's twin at x, a partless modular
        // block at x+1 and a zinc modular block at x+2.
        for (MPMachine m : MPItems.machines()) {
            // The explicit type argument is needed because the result feeds a call chain directly,
            // where T would otherwise be inferred as Object and calculateStressApplied would not
            // compile. Speed 0 is enough since the stress is read without the machine turning.
            float create = this.<KineticBlockEntity>place(x, MPItems.DI_CREATE.get(m).get(), null, 0).calculateStressApplied();
            assertTrue(create > 0, m.name());
            assertEquals(0, this.<KineticBlockEntity>place(x + 1, MPItems.MODULARI.get(m).get(), null, 0).calculateStressApplied(), m.name());
            // The expected stress is Create's value times 1.5, so a Create value of 4 would
            // require 6, and the partless block must report exactly 0.
            assertEquals(create * 1.5F, this.<KineticBlockEntity>place(x + 2, MPItems.MODULARI.get(m).get(), m, 0).calculateStressApplied(), 1e-4, m.name());
            x += 10;
        }
    }

    @Test
    void mountedPartIsSavedAndSentToClients() {
        int x = 0;
        for (MPMachine m : MPItems.machines()) {
            Block block = MPItems.MODULARI.get(m).get();
            // x is raised before use, so the first machine goes to x 10, and each block entity
            // gets the zinc part.
            BlockEntity be = place(x += 10, block, m, 0);
            // Two fresh entities of the same type are made. One loads the saved tag and the other
            // reads the update tag the level recorded as sent to clients for that position, and
            // both must report the zinc part.
            BlockEntity loaded = ((IBE<?>) block).getBlockEntityType().create(be.getBlockPos(), be.getBlockState());
            BlockEntity synced = ((IBE<?>) block).getBlockEntityType().create(be.getBlockPos(), be.getBlockState());
            loaded.loadWithComponents(be.saveWithoutMetadata(null), null);
            synced.handleUpdateTag(level.sentToClients.get(be.getBlockPos()), null);
            assertTrue(((ModularHost) loaded).getPart().is(MPItems.part(m, MPTier.ZINC).get()), m.name());
            assertTrue(((ModularHost) synced).getPart().is(MPItems.part(m, MPTier.ZINC).get()), m.name());
        }
    }
}
