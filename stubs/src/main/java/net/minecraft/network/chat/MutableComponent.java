// Part of the stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    public final List<ChatFormatting> styles = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    @Override public String getString() { return text; }

    // withStyle
    public MutableComponent m_130940_(ChatFormatting style) {
        // Appends only; Minecraft merges each format into one Style.
        styles.add(style);
        return this;
    }

    @Override public String toString() { return text; }
}
