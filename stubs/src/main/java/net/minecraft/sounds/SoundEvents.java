// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    /**
     * Holds the sound's id text, unlike Minecraft, where this constant holds a SoundEvent.
     */
    public static final Holder<String> TRIDENT_THUNDER = () -> "item.trident.thunder";
}
