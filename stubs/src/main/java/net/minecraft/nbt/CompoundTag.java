// Stand-in for Minecraft's CompoundTag: named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, Tag tag) { values.put(key, tag); }

    public void putString(String key, String value) { values.put(key, value); }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putFloat(String key, float value) { values.put(key, value); }

    public boolean contains(String key) { return values.containsKey(key); }

    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    /**
     * Only a stored int is read here, while the game's getInt also converts other numeric tags.
     */
    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public float getFloat(String key) { return values.get(key) instanceof Float f ? f : 0; }

    @Override
    public String toString() { return values.toString(); }
}
