/*
 * Checks that Create's crushing wheel controller, with a wheel on each side, sets its crushing
 * speed to Create's speed times the average tier factor of the two wheels. Create's own wheel
 * counts as factor 1. crush builds a new level per case, places the controller and both wheels,
 * sets their speeds and reads crushingspeed back without ticking.
 */
package net.fendarix.mp.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.crusher.CrushingWheelControllerBlockEntity;
import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.content.MPTier;
import net.fendarix.mp.content.block.entity.ModularHost;
import net.fendarix.mp.registry.MPBlocks;
import net.fendarix.mp.registry.MPItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.Launcher;
import org.junit.jupiter.api.Test;

/** The mixin, applied by the host's agent, lets the controller take modular wheels and scales its speed. */
class CrushingWheelTest {
    /**
     * Create's wheel, the side that counts as factor 1.
     */
    static final Block CREATE = AllBlocks.CRUSHING_WHEEL.get();

    @Test
    void controllerScalesByTheWheelsAverageFactor() throws Exception {
        Launcher.boot(Dist.CLIENT);
        Block modular = MPBlocks.MODULAR_CRUSHING_WHEEL.get();
        // Create's own rule: 100 rpm gives crushing speed 2
        assertEquals(2, crush(CREATE, null, CREATE, null, 100), 1e-4);
        // Zinc (4) beside Create's wheel (1) gives 2 × (4 + 1) / 2 = 5.
        assertEquals(2 * (4 + 1) / 2f, crush(modular, MPTier.ZINC, CREATE, null, 100), 1e-4);
        // Zinc beside a brass wheel, whose factor the expected value takes as 8, gives 2 × 12 / 2
        // = 12.
        assertEquals(2 * (4 + 8) / 2f, crush(modular, MPTier.ZINC, modular, MPTier.BRASS, 100), 1e-4);
        // A modular wheel with no part stops crushing altogether, even next to Create's wheel, and
        // at speed 0 the result is also 0.
        assertEquals(0, crush(modular, null, CREATE, null, 100));
        assertEquals(0, crush(modular, MPTier.ZINC, CREATE, null, 0));
    }

    /** Controller at the origin, a wheel on each side turning at +speed and -speed. */
    private static float crush(Block west, MPTier westTier, Block east, MPTier eastTier, float speed) {
        ServerLevel level = new ServerLevel();
        BlockPos controller = new BlockPos(0, 0, 0);
        // The controller is placed first at the origin, with the wheels at x -1 and x 1.
        level.setBlock(controller, AllBlocks.CRUSHING_WHEEL_CONTROLLER.get().defaultBlockState(), 3);
        KineticBlockEntity w = wheel(level, new BlockPos(-1, 0, 0), west, westTier);
        KineticBlockEntity e = wheel(level, new BlockPos(1, 0, 0), east, eastTier);
        // Opposite signs make the wheels counter-rotate. No tick follows, so crushingspeed must
        // already reflect the speeds once they are set.
        w.setSpeed(speed);
        e.setSpeed(-speed);
        return ((CrushingWheelControllerBlockEntity) level.getBlockEntity(controller)).crushingspeed;
    }

    /**
     * A null tier leaves the wheel without a part, and the ModularHost cast is made only when a
     * tier is given, so Create's own wheel can be passed with null.
     */
    private static KineticBlockEntity wheel(ServerLevel level, BlockPos pos, Block block, MPTier tier) {
        level.setBlock(pos, block.defaultBlockState(), 3);
        if (tier != null)
            ((ModularHost) level.getBlockEntity(pos)).setPart(new ItemStack(MPItems.part(MPMachine.CRUSHING_WHEEL, tier).get()));
        return (KineticBlockEntity) level.getBlockEntity(pos);
    }
}
