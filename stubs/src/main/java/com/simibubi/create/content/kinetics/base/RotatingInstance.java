// Stand-in for Create's RotatingInstance: records the turn, speed and position it is drawn with.
package com.simibubi.create.content.kinetics.base;

import dev.engine_room.flywheel.api.instance.Instance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class RotatingInstance extends Instance {
    public Direction from, to;
    public float speed;
    public BlockPos position;
    public int changes;

    public RotatingInstance rotateToFace(Direction from, Direction to) {
        this.from = from;
        this.to = to;
        return this;
    }

    public RotatingInstance setup(KineticBlockEntity be) { return setup(be, be.getSpeed()); }

    /**
     * This stub only records speed and ignores the block entity; Create also sets rotation axis
     * and offset from it.
     */
    public RotatingInstance setup(KineticBlockEntity be, float speed) {
        this.speed = speed;
        return this;
    }

    public RotatingInstance setPosition(BlockPos position) {
        this.position = position;
        return this;
    }

    public void setChanged() { changes++; }
}
