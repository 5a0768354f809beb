// Stand-in for Minecraft's FeatureFlags.
package net.minecraft.world.flag;

import java.util.Set;

public class FeatureFlags {
    public static final Registry REGISTRY = new Registry();

    public static class Registry {
        /**
         * A fixed set holding only vanilla, unlike Minecraft, which lists every known flag.
         */
        public Set<String> allFlags() { return Set.of("vanilla"); }
    }
}
