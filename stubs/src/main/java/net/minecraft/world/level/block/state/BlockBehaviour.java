// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    public VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
        return properties.occlusion ? Shapes.block() : Shapes.empty();
    }

    public float getHardness() { return properties.hardness; }

    public static class Properties {
        float hardness;
        boolean occlusion = true;

        public static Properties of() { return new Properties(); }

        /**
         * Copies only hardness and occlusion, where Minecraft copies every property.
         */
        public static Properties ofFullCopy(Block block) {
            Properties copy = new Properties();
            copy.hardness = block.getHardness();
            copy.occlusion = block.properties.occlusion;
            return copy;
        }

        /**
         * Sets only hardness; Minecraft's strength also sets explosion resistance to the same
         * value.
         */
        public Properties strength(float hardness) {
            this.hardness = hardness;
            return this;
        }

        public Properties noOcclusion() {
            occlusion = false;
            return this;
        }
    }
}
