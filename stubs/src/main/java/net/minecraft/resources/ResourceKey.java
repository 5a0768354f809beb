// Stand-in for Minecraft's ResourceKey: a typed registry id.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
