// Stand-in for Registrate's BlockEntry: a registered block.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntry<T extends Block> implements Supplier<T> {
    /**
     * Fixed block; Registrate resolves it from its registry.
     */
    private final T block;

    public BlockEntry(T block) {
        this.block = block;
    }

    @Override
    public T get() { return block; }

    public boolean has(BlockState state) { return state.is(block); }
}
