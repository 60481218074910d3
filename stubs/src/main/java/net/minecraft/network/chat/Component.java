// Part of the stand-in for Minecraft: text, literal or a translation key, with its styles.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text); } // literal
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); } // translatable (shown by its key)
}
