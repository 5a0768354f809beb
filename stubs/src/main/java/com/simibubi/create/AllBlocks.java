// Stand-in for Create's AllBlocks: the machines and parts this mod names, each with its block item.
package com.simibubi.create;

import java.util.function.Function;

import com.simibubi.create.content.fluids.tank.FluidTankBlock;
import com.simibubi.create.content.kinetics.crusher.CrushingWheelBlock;
import com.simibubi.create.content.kinetics.crusher.CrushingWheelControllerBlock;
import com.simibubi.create.content.kinetics.drill.DrillBlock;
import com.simibubi.create.content.kinetics.fan.EncasedFanBlock;
import com.simibubi.create.content.kinetics.millstone.MillstoneBlock;
import com.simibubi.create.content.kinetics.mixer.MechanicalMixerBlock;
import com.simibubi.create.content.kinetics.press.MechanicalPressBlock;
import com.simibubi.create.content.kinetics.saw.SawBlock;
import com.simibubi.create.content.processing.basin.BasinBlock;
import com.tterrag.registrate.util.entry.BlockEntry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class AllBlocks {
    public static final BlockEntry<MechanicalPressBlock> MECHANICAL_PRESS = block("mechanical_press", MechanicalPressBlock::new);
    public static final BlockEntry<MechanicalMixerBlock> MECHANICAL_MIXER = block("mechanical_mixer", MechanicalMixerBlock::new);
    public static final BlockEntry<CrushingWheelBlock> CRUSHING_WHEEL = block("crushing_wheel", CrushingWheelBlock::new);
    public static final BlockEntry<CrushingWheelControllerBlock> CRUSHING_WHEEL_CONTROLLER = block("crushing_wheel_controller", CrushingWheelControllerBlock::new);
    public static final BlockEntry<MillstoneBlock> MILLSTONE = block("millstone", MillstoneBlock::new);
    public static final BlockEntry<EncasedFanBlock> ENCASED_FAN = block("encased_fan", EncasedFanBlock::new);
    public static final BlockEntry<SawBlock> MECHANICAL_SAW = block("mechanical_saw", SawBlock::new);
    public static final BlockEntry<DrillBlock> MECHANICAL_DRILL = block("mechanical_drill", DrillBlock::new);
    public static final BlockEntry<BasinBlock> BASIN = block("basin", BasinBlock::new);
    public static final BlockEntry<FluidTankBlock> FLUID_TANK = block("fluid_tank", p -> new FluidTankBlock(p, false));
    /**
     * Shaft, cogwheel and casing are plain Block instances in this stub, with none of the
     * behaviour of Create's own block classes.
     */
    public static final BlockEntry<Block> SHAFT = block("shaft", Block::new),
            COGWHEEL = block("cogwheel", Block::new),
            ANDESITE_CASING = block("andesite_casing", Block::new);

    static {
        for (String name : new String[]{"whisk", "propeller", "andesite_alloy", "iron_sheet", "brass_sheet", "precision_mechanism"})
            BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("create", name), new Item(new Item.Properties()));
    }

    private static <T extends Block> BlockEntry<T> block(String name, Function<Properties, T> factory) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("create", name);
        // Every block gets the same properties, strength 2, and a plain BlockItem here, whereas
        // Create sets properties for each block through Registrate.
        T block = BuiltInRegistries.BLOCK.register(id, factory.apply(Properties.of().strength(2)));
        BuiltInRegistries.ITEM.register(id, new BlockItem(block, new Item.Properties()));
        return new BlockEntry<>(block);
    }
}
