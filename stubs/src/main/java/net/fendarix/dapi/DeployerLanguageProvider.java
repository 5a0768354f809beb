// Small working replacement of the maker's language helper library.
package net.fendarix.dapi;

import net.minecraft.resources.ResourceKey;

public interface DeployerLanguageProvider {
    String getModId();

    void addI(String key, String value);

    /** Puts the mod id into the key's %s. */
    default void addReplaced(String format, String value) { addI(String.format(format, getModId()), value); }

    /** Turns a registry path such as zinc_drill_head into "Zinc Drill Head". */
    default String autoName(ResourceKey<?> key) {
        StringBuilder out = new StringBuilder();
        for (String word : key.location().getPath().split("_"))
            if (!word.isEmpty()) out.append(out.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return out.toString();
    }
}
