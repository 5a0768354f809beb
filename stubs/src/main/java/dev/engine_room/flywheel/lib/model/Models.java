// Stand-in for Flywheel's Models.
package dev.engine_room.flywheel.lib.model;

import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import net.minecraft.world.level.block.state.BlockState;

public class Models {
    /**
     * Only wraps the source; Flywheel returns a cached baked model.
     */
    public static Model partial(PartialModel model) { return new Model(model); }

    public static Model block(BlockState state) { return new Model(state); }
}
