// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final Property<Direction> FACING = new Property<>("facing", Direction.class);
    /**
     * Minecraft names it facing, horizontal only.
     */
    public static final Property<Direction> HORIZONTAL_FACING = new Property<>("horizontal_facing", Direction.class);
    public static final Property<Direction.Axis> AXIS = new Property<>("axis", Direction.Axis.class);
}
