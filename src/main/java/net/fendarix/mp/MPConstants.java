package net.fendarix.mp;

import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod id, logger and the id helpers shared by registries, models and data generators.
 */
public final class MPConstants {

    public static final String MOD_ID = "mass_production";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private MPConstants() {}

    /** Id in this mod's namespace of the formatted path, e.g. id("block/%s", "zinc_head"). */
    public static ResourceLocation id(String path, Object... args) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, String.format(path, args));
    }

    /** The registry's entries in this mod's namespace, in registration order. */
    public static <T> Stream<Map.Entry<ResourceKey<T>, T>> getElementEntries(Registry<T> registry) {
        return registry.entrySet().stream().filter(e -> e.getKey().location().getNamespace().equals(MOD_ID));
    }

    /** The values of {@link #getElementEntries}. */
    public static <T> Stream<T> getElements(Registry<T> registry) {
        return getElementEntries(registry).map(Map.Entry::getValue);
    }
}
