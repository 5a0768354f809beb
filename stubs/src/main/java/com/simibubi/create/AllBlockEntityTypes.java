// Stand-in for Create's AllBlockEntityTypes.
package com.simibubi.create;

import java.util.Set;

import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;
import com.simibubi.create.content.kinetics.crusher.CrushingWheelBlockEntity;
import com.simibubi.create.content.kinetics.crusher.CrushingWheelControllerBlockEntity;
import com.simibubi.create.content.kinetics.drill.DrillBlockEntity;
import com.simibubi.create.content.kinetics.fan.EncasedFanBlockEntity;
import com.simibubi.create.content.kinetics.millstone.MillstoneBlockEntity;
import com.simibubi.create.content.kinetics.mixer.MechanicalMixerBlockEntity;
import com.simibubi.create.content.kinetics.press.MechanicalPressBlockEntity;
import com.simibubi.create.content.kinetics.saw.SawBlockEntity;
import com.simibubi.create.content.processing.basin.BasinBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Holds plain BlockEntityType constants with an empty set of valid blocks and no registry ids,
 * whereas Create's class holds Registrate BlockEntityEntry values registered under ids when the
 * mod loads.
 */
public class AllBlockEntityTypes {
    public static final BlockEntityType<MechanicalPressBlockEntity> MECHANICAL_PRESS =
            new BlockEntityType<>((pos, state) -> new MechanicalPressBlockEntity(AllBlockEntityTypes.MECHANICAL_PRESS, pos, state), Set.of());
    public static final BlockEntityType<MechanicalMixerBlockEntity> MECHANICAL_MIXER =
            new BlockEntityType<>((pos, state) -> new MechanicalMixerBlockEntity(AllBlockEntityTypes.MECHANICAL_MIXER, pos, state), Set.of());
    public static final BlockEntityType<CrushingWheelBlockEntity> CRUSHING_WHEEL =
            new BlockEntityType<>((pos, state) -> new CrushingWheelBlockEntity(AllBlockEntityTypes.CRUSHING_WHEEL, pos, state), Set.of());
    public static final BlockEntityType<CrushingWheelControllerBlockEntity> CRUSHING_WHEEL_CONTROLLER =
            new BlockEntityType<>((pos, state) -> new CrushingWheelControllerBlockEntity(AllBlockEntityTypes.CRUSHING_WHEEL_CONTROLLER, pos, state), Set.of());
    public static final BlockEntityType<MillstoneBlockEntity> MILLSTONE =
            new BlockEntityType<>((pos, state) -> new MillstoneBlockEntity(AllBlockEntityTypes.MILLSTONE, pos, state), Set.of());
    public static final BlockEntityType<EncasedFanBlockEntity> ENCASED_FAN =
            new BlockEntityType<>((pos, state) -> new EncasedFanBlockEntity(AllBlockEntityTypes.ENCASED_FAN, pos, state), Set.of());
    public static final BlockEntityType<SawBlockEntity> MECHANICAL_SAW =
            new BlockEntityType<>((pos, state) -> new SawBlockEntity(AllBlockEntityTypes.MECHANICAL_SAW, pos, state), Set.of());
    public static final BlockEntityType<DrillBlockEntity> MECHANICAL_DRILL =
            new BlockEntityType<>((pos, state) -> new DrillBlockEntity(AllBlockEntityTypes.MECHANICAL_DRILL, pos, state), Set.of());
    public static final BlockEntityType<FluidTankBlockEntity> FLUID_TANK =
            new BlockEntityType<>((pos, state) -> new FluidTankBlockEntity(AllBlockEntityTypes.FLUID_TANK, pos, state), Set.of());
    public static final BlockEntityType<BasinBlockEntity> BASIN =
            new BlockEntityType<>((pos, state) -> new BasinBlockEntity(AllBlockEntityTypes.BASIN, pos, state), Set.of());
}
