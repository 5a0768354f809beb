// Stand-in for Minecraft's BlockState: a block with property values.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
    public Block getBlock() { return block; }

    public boolean is(Block other) { return block == other; }

    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

    public Collection<Property<?>> getProperties() { return values.keySet(); }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!hasProperty(property)) throw new IllegalArgumentException("No property " + property.name());
        return property.type().cast(values.get(property));
    }

    /**
     * Any value is accepted and a new record built; Minecraft rejects disallowed values and
     * returns a cached state.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        getValue(property);
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }
}
