/*
 * Places modular machines in fresh levels and builds their Flywheel visuals from the registered
 * visualizers. It then checks which model each instance uses, how it faces and spins, and that
 * changing the mounted part rebuilds the instance or switches its model. It also renders the saw
 * through ModularSawRenderer, reading the recorded draws, and opens the mod's config screen. All
 * placements use the fixed POS, and the client is booted once for the whole class.
 */
package net.fendarix.mp.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.base.RotatingInstance;
import com.simibubi.create.content.kinetics.saw.SawBlock;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.instance.InstancerProvider;
import dev.engine_room.flywheel.api.visual.BlockEntityVisual;
import dev.engine_room.flywheel.api.visual.TickableVisual;
import dev.engine_room.flywheel.api.visualization.VisualizerRegistry;
import dev.engine_room.flywheel.lib.model.Models;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;
import net.createmod.catnip.config.ui.BaseConfigScreen;
import net.createmod.catnip.render.SuperByteBuffer;
import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.content.MPTier;
import net.fendarix.mp.content.block.entity.ModularHost;
import net.fendarix.mp.content.block.entity.ModularSawBlockEntity;
import net.fendarix.mp.content.block.entity.ModularSawRenderer;
import net.fendarix.mp.registry.MPBlocks;
import net.fendarix.mp.registry.MPItems;
import net.fendarix.mp.registry.MPPartialModels;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The visuals and the saw's renderer draw the mounted part. */
class VisualsTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot(Dist.CLIENT);
    }

    static KineticBlockEntity place(BlockState state, MPMachine machine, MPTier tier) {
        // Each placement gets its own level, so no two checks share a block entity.
        ServerLevel level = new ServerLevel();
        // Flag 3 asks for neighbour updates and client notification together.
        level.setBlock(POS, state, 3);
        KineticBlockEntity be = (KineticBlockEntity) level.getBlockEntity(POS);
        // A null tier leaves the machine without a part. Otherwise the tier's part item is mounted
        // through ModularHost.setPart, which also syncs it.
        if (tier != null) ((ModularHost) be).setPart(new ItemStack(MPItems.part(machine, tier).get()));
        return be;
    }

    @SuppressWarnings("unchecked")
    static <T extends BlockEntity> AbstractBlockEntityVisual<?> visual(T be) {
        // Built directly from the visualizer registered for the block entity's type, at partial
        // tick 0. The unchecked cast only lines up the visualizer's type parameter with be.
        BlockEntityVisual<?> visual = VisualizerRegistry.getVisualizer((BlockEntityType<T>) be.getType()).createVisual(InstancerProvider::new, be, 0);
        return (AbstractBlockEntityVisual<?>) visual;
    }

    static List<RotatingInstance> drawn(AbstractBlockEntityVisual<?> visual) {
        List<Instance> out = new ArrayList<>();
        // Instances come back in the order the visual offers them. For the mixer and press this is
        // creation order, so index 0 is the cogwheel or shaft and index 1 the part.
        visual.collectCrumblingInstances(out::add);
        // The cast fails the test if a visual offers anything other than a RotatingInstance.
        return out.stream().map(RotatingInstance.class::cast).toList();
    }

    static Object model(PartialModel model) { return Models.partial(model); }

    /**
     * The model expected when there is no part to draw: the air block's model.
     */
    static final Object NOTHING = Models.block(Blocks.AIR.defaultBlockState());

    @Test
    void drillAndFanDrawTheMountedPartAndRebuildItWhenItChanges() {
        KineticBlockEntity drill = place(MPBlocks.MODULAR_DRILL.get().defaultBlockState().setValue(BlockStateProperties.FACING, Direction.EAST), MPMachine.DRILL, MPTier.ZINC);
        AbstractBlockEntityVisual<?> visual = visual(drill);
        // For the drill, the tip is instance 0 and is turned to the block's FACING, EAST here.
        RotatingInstance tip = drawn(visual).get(0);
        assertEquals(model(MPPartialModels.ZINC_DRILL), tip.model);
        assertEquals(Direction.EAST, tip.to);
        ((ModularHost) drill).setPart(ItemStack.EMPTY);
        // After the part is removed, update must delete the old tip and build a new instance with
        // the empty model instead of reusing it.
        visual.update(0);
        assertTrue(tip.deleted);
        assertEquals(NOTHING, drawn(visual).get(0).model);

        KineticBlockEntity fan = place(MPBlocks.MODULAR_FAN.get().defaultBlockState(), MPMachine.FAN, MPTier.BRASS);
        visual = visual(fan);
        // For the fan, the blade is instance 1.
        assertEquals(model(MPPartialModels.BRASS_FAN), drawn(visual).get(1).model);
        // Pairs of shaft speed and expected blade speed. 8 gives 80 and -8 gives -80, ten times
        // with the sign kept; 0 stays 0. 300 gives 1280 rather than 3000, so at high speed the
        // blade does not simply turn ten times faster.
        for (float[] speeds : new float[][]{{8, 80}, {300, 1280}, {-8, -80}, {0, 0}}) {
            fan.setSpeed(speeds[0]);
            visual.update(0);
            assertEquals(speeds[1], drawn(visual).get(1).speed);
        }
    }

    @Test
    void wheelAndMillstoneSwitchModelOnTick() {
        // With no part, the wheel draws its base model.
        KineticBlockEntity wheel = place(MPBlocks.MODULAR_CRUSHING_WHEEL.get().defaultBlockState(), MPMachine.CRUSHING_WHEEL, null);
        AbstractBlockEntityVisual<?> visual = visual(wheel);
        RotatingInstance instance = drawn(visual).get(0);
        assertEquals(model(MPPartialModels.MODULAR_CRUSHING_WHEEL_BASE), instance.model);
        ((ModularHost) wheel).setPart(new ItemStack(MPItems.part(MPMachine.CRUSHING_WHEEL, MPTier.DIAMOND).get()));
        ((TickableVisual) visual).tick(null);
        // The same instance object now shows the diamond wheel, so the wheel switches model on
        // tick rather than rebuilding.
        assertEquals(model(MPPartialModels.DIAMOND_WHEEL), instance.model);

        // A millstone without a part draws nothing; with a zinc part it draws the zinc mill.
        assertEquals(NOTHING, drawn(visual(place(MPBlocks.MODULAR_MILLSTONE.get().defaultBlockState(), MPMachine.MILLSTONE, null))).get(0).model);
        assertEquals(model(MPPartialModels.ZINC_MILL), drawn(visual(place(MPBlocks.MODULAR_MILLSTONE.get().defaultBlockState(), MPMachine.MILLSTONE, MPTier.ZINC))).get(0).model);
    }

    @Test
    void mixerAndPressDrawTheirPartInsteadOfCreatesRenderer() {
        for (Block block : List.of(MPBlocks.MODULAR_MIXER_BLOCK.get(), MPBlocks.MODULAR_PRESS_BLOCK.get())) {
            // The mixer and press share this check. Both start with nothing at instance 1 and,
            // after update, show the netherite whisk or head.
            MPMachine machine = block == MPBlocks.MODULAR_MIXER_BLOCK.get() ? MPMachine.MIXER : MPMachine.PRESS;
            KineticBlockEntity be = place(block.defaultBlockState(), machine, null);
            AbstractBlockEntityVisual<?> visual = visual(be);
            assertEquals(NOTHING, drawn(visual).get(1).model);
            ((ModularHost) be).setPart(new ItemStack(MPItems.part(machine, MPTier.NETHERITE).get()));
            visual.update(0);
            assertEquals(model(machine == MPMachine.MIXER ? MPPartialModels.NETHERITE_MIXER_HEAD : MPPartialModels.NETHERITE_HEAD), drawn(visual).get(1).model);
            // skipVanillaRender must be true, so the block entity renderer does not also draw the
            // block.
            assertTrue(skipsRenderer(be));
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends BlockEntity> boolean skipsRenderer(T be) {
        return VisualizerRegistry.getVisualizer((BlockEntityType<T>) be.getType()).skipVanillaRender(be);
    }

    @Test
    void sawRendererDrawsTheBladeOfTheTierByOrientationAndSpin() {
        ModularSawRenderer renderer = new ModularSawRenderer(null);
        BlockState up = MPBlocks.MODULAR_SAW.get().defaultBlockState();
        // A saw with its axis along the first coordinate and no blade; rendering it must record no
        // draw.
        ModularSawBlockEntity saw = (ModularSawBlockEntity) place(up.setValue(SawBlock.AXIS_ALONG_FIRST_COORDINATE, true), MPMachine.SAW, null);
        // DRAWN is cleared first, so the indexes read below count only this test's own draws.
        SuperByteBuffer.DRAWN.clear();
        renderer.render(saw, 0, null, type -> null, 0, 0);
        assertTrue(SuperByteBuffer.DRAWN.isEmpty());
        saw.setPart(new ItemStack(MPItems.part(MPMachine.SAW, MPTier.ZINC).get()));
        renderer.render(saw, 0, null, type -> null, 0, 0);
        // The zinc blade on this saw is drawn with the vertical static model and one recorded
        // rotation, UP:90.
        assertEquals(MPPartialModels.ZINC_SAW_VERTICAL_STATIC, SuperByteBuffer.DRAWN.get(0).model);
        assertEquals(List.of("UP:90"), SuperByteBuffer.DRAWN.get(0).rotations);
        // A north-facing saw with a brass blade, spinning at 32. Its draw is entry 1, since the
        // zinc draw stays at entry 0, and it records no rotation.
        saw = (ModularSawBlockEntity) place(up.setValue(BlockStateProperties.FACING, Direction.NORTH), MPMachine.SAW, MPTier.BRASS);
        saw.setSpeed(32);
        renderer.render(saw, 0, null, type -> null, 0, 0);
        assertEquals(MPPartialModels.BRASS_SAW, SuperByteBuffer.DRAWN.get(1).model);
        assertEquals(List.of(), SuperByteBuffer.DRAWN.get(1).rotations);
    }

    @Test
    void configButtonOpensTheModsConfigScreen() {
        ModContainer mod = Launcher.MODS.get("mass_production");
        Screen modList = new Screen();
        // The factory is taken from the mod container and given the mod list screen as parent. It
        // must return a BaseConfigScreen for this mod that leads back to that parent.
        BaseConfigScreen screen = (BaseConfigScreen) mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, modList);
        assertEquals("mass_production", screen.modID);
        assertSame(modList, screen.parent);
    }
}
