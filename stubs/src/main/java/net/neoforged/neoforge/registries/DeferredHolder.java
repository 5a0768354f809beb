// Stand-in for NeoForge's DeferredHolder: a registry entry looked up by id once registered.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Registry<R> registry;
    private final ResourceLocation id;

    protected DeferredHolder(Registry<R> registry, ResourceLocation id) {
        this.registry = registry;
        this.id = id;
    }

    public ResourceLocation getId() { return id; }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Throws IllegalStateException when unregistered; NeoForge throws NullPointerException
        // instead.
        R value = registry.getOptional(id).orElseThrow(() -> new IllegalStateException("Not registered yet: " + id));
        return (T) value;
    }
}
