/*
 * Drives the crowbar, machine parts and base parts through Player.useItemOn as a player would,
 * against Create's machines and their modular twins. Each test gets a fresh level and a sneaking,
 * non-creative player. use places a block at the single position POS, puts a stack in the main
 * hand and uses it there, and host reads the modular block entity back. Tests then check the
 * resulting block, the mounted part and what is left in the hand or inventory.
 */
package net.fendarix.mp.content;

import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.AllBlocks;

import net.fendarix.mp.content.block.entity.ModularHost;
import net.fendarix.mp.registry.MPBlocks;
import net.fendarix.mp.registry.MPItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Crowbar, parts and base parts, used the way a player uses them. */
class PartsTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    ServerLevel level;
    Player player;

    @BeforeEach
    void setUp() throws Exception {
        Launcher.boot(Dist.CLIENT);
        level = new ServerLevel();
        player = new Player(level, false);
        // Sneaking is the default because most actions tested here need it; tests switch it off to
        // check the refused paths.
        player.setShiftKeyDown(true);
    }

    /**
     * setBlock replaces whatever stood at POS, so every call starts from a fresh block entity with
     * no part mounted.
     */
    InteractionResult use(Item item, int count, Block block) {
        level.setBlock(POS, block.defaultBlockState(), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        return player.useItemOn(InteractionHand.MAIN_HAND, POS);
    }

    /**
     * Fails with a ClassCastException if the block at POS is not a modular host.
     */
    ModularHost host() { return (ModularHost) level.getBlockEntity(POS); }

    Item zinc(MPMachine machine) { return MPItems.part(machine, MPTier.ZINC).get(); }

    @Test
    void crowbarTurnsCreateMachinesIntoTheirTwins() {
        for (MPMachine machine : MPItems.machines()) {
            // Cleared so the base part the crowbar hands back lands in slot 0.
            player.getInventory().items.clear();
            use(MPItems.CROWBAR.get(), 1, MPItems.DI_CREATE.get(machine).get());
            assertTrue(level.getBlockState(POS).is(MPItems.MODULARI.get(machine).get()), machine.name());
            // The returned part is Create's own item, looked up by id, for machines whose base
            // part is Create's, and otherwise the iron tier part.
            Item base = machine.baseDiCreate() ? BuiltInRegistries.ITEM.get(ResourceLocation.parse(machine.basePartDiCreate()))
                    : MPItems.part(machine, MPTier.IRON).get();
            assertTrue(player.getInventory().items.get(0).is(base), machine.name());
        }
        // The hand still holds the crowbar from the loop, and the converted drill must keep its
        // east facing.
        BlockState drill = AllBlocks.MECHANICAL_DRILL.get().defaultBlockState().setValue(BlockStateProperties.FACING, Direction.EAST);
        level.setBlock(POS, drill, 3);
        player.useItemOn(InteractionHand.MAIN_HAND, POS);
        assertEquals(Direction.EAST, level.getBlockState(POS).getValue(BlockStateProperties.FACING));

        // Without sneaking, the crowbar leaves Create's press as it is.
        player.setShiftKeyDown(false);
        use(MPItems.CROWBAR.get(), 1, AllBlocks.MECHANICAL_PRESS.get());
        assertTrue(level.getBlockState(POS).is(AllBlocks.MECHANICAL_PRESS.get()));
    }

    @Test
    void crowbarTakesTheMountedPartBack() {
        // The crowbar is used on an empty modular saw; the repeated use is the one checked, and it
        // returns PASS since there is nothing to take.
        use(MPItems.CROWBAR.get(), 1, MPBlocks.MODULAR_SAW.get());
        assertEquals(InteractionResult.PASS, player.useItemOn(InteractionHand.MAIN_HAND, POS));
        host().setPart(new ItemStack(zinc(MPMachine.SAW)));
        // With a zinc part mounted, the crowbar removes it and puts it in the first inventory
        // slot.
        player.useItemOn(InteractionHand.MAIN_HAND, POS);
        assertFalse(host().hasPart());
        assertTrue(player.getInventory().items.get(0).is(zinc(MPMachine.SAW)));
    }

    @Test
    void partIsMountedOnlyOnAnEmptyMatchingMachineBySneaking() {
        // Sneaking with 3 zinc drill heads mounts exactly one and leaves 2 in hand, and using
        // again on the now occupied drill takes none.
        use(zinc(MPMachine.DRILL), 3, MPBlocks.MODULAR_DRILL.get());
        assertTrue(host().getPart().is(zinc(MPMachine.DRILL)));
        assertEquals(1, host().getPart().getCount());
        assertEquals(2, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        player.useItemOn(InteractionHand.MAIN_HAND, POS);
        assertEquals(2, player.getItemInHand(InteractionHand.MAIN_HAND).getCount(), "occupied slot");

        // A drill head on a saw is refused, and so is a saw part when not sneaking. Because use
        // places a fresh saw each time, hasPart being false means nothing was mounted.
        use(zinc(MPMachine.DRILL), 3, MPBlocks.MODULAR_SAW.get());
        assertFalse(host().hasPart(), "another machine");
        player.setShiftKeyDown(false);
        use(zinc(MPMachine.SAW), 3, MPBlocks.MODULAR_SAW.get());
        assertFalse(host().hasPart(), "not sneaking");

        // This new player is built with true as its second argument and must sneak again; per the
        // message, it keeps all 3 parts after mounting one.
        player = new Player(level, true);
        player.setShiftKeyDown(true);
        use(zinc(MPMachine.SAW), 3, MPBlocks.MODULAR_SAW.get());
        assertTrue(host().hasPart());
        assertEquals(3, player.getItemInHand(InteractionHand.MAIN_HAND).getCount(), "creative keeps the stack");
    }

    @Test
    void ownBasePartTurnsTheTwinBackIntoCreatesMachine() {
        Item head = MPItems.part(MPMachine.DRILL, MPTier.IRON).get();
        // Placed with setBlock directly, since use only places the default state and this test
        // needs the drill facing down.
        level.setBlock(POS, MPBlocks.MODULAR_DRILL.get().defaultBlockState().setValue(BlockStateProperties.FACING, Direction.DOWN), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(head, 2));
        // The iron drill head is the drill's own base part. Using it turns the twin back into
        // Create's drill with the same facing and takes one of the 2 heads.
        player.useItemOn(InteractionHand.MAIN_HAND, POS);
        assertEquals(AllBlocks.MECHANICAL_DRILL.get().defaultBlockState().setValue(BlockStateProperties.FACING, Direction.DOWN), level.getBlockState(POS));
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        // The same head on the modular press changes nothing, because it is not the press's base
        // part.
        use(head, 2, MPBlocks.MODULAR_PRESS_BLOCK.get());
        assertTrue(level.getBlockState(POS).is(MPBlocks.MODULAR_PRESS_BLOCK.get()));
    }

    @Test
    void createsWhiskAndPropellerTurnTheTwinBack() {
        Item whisk = BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:whisk"));
        // Create's whisk converts the modular mixer back, returning CONSUME and using one of 2
        // whisks; the propeller does the same for the fan.
        assertEquals(InteractionResult.CONSUME, use(whisk, 2, MPBlocks.MODULAR_MIXER_BLOCK.get()));
        assertTrue(level.getBlockState(POS).is(AllBlocks.MECHANICAL_MIXER.get()));
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        Item propeller = BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:propeller"));
        use(propeller, 1, MPBlocks.MODULAR_FAN.get());
        assertTrue(level.getBlockState(POS).is(AllBlocks.ENCASED_FAN.get()));

        // The refused cases return PASS: the whisk on Create's own mixer, and the whisk on the
        // modular mixer without sneaking, which stays modular.
        assertEquals(InteractionResult.PASS, use(whisk, 1, AllBlocks.MECHANICAL_MIXER.get()));
        player.setShiftKeyDown(false);
        assertEquals(InteractionResult.PASS, use(whisk, 1, MPBlocks.MODULAR_MIXER_BLOCK.get()));
        assertTrue(level.getBlockState(POS).is(MPBlocks.MODULAR_MIXER_BLOCK.get()));
    }
}
