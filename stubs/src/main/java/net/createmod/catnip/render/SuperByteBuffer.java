// Stand-in for Catnip's SuperByteBuffer: records the model, turns and light it would draw with.
package net.createmod.catnip.render;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import net.minecraft.core.Direction;

public class SuperByteBuffer {
    public static final List<SuperByteBuffer> DRAWN = new ArrayList<>();
    public final PartialModel model;
    public final Direction facing;
    public final List<String> rotations = new ArrayList<>();
    public int light;

    SuperByteBuffer(PartialModel model, Direction facing) {
        this.model = model;
        this.facing = facing;
    }

    public SuperByteBuffer rotateCentered(float radians, Direction axis) {
        rotations.add(axis + ":" + Math.round(Math.toDegrees(radians)));
        return this;
    }

    public SuperByteBuffer light(int light) {
        this.light = light;
        return this;
    }

    /**
     * Only records itself in DRAWN and writes no vertices, unlike Catnip's buffer.
     */
    public void renderInto(PoseStack ms, VertexConsumer buffer) { DRAWN.add(this); }
}
