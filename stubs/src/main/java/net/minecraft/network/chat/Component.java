// Stand-in for Minecraft's Component: a translatable text with arguments and a style.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.ChatFormatting;

public class Component {
    public final String key;
    public final List<Object> args;
    public ChatFormatting style;

    private Component(String key, Object... args) {
        this.key = key;
        this.args = List.of(args);
    }

    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    public Component withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }
}
