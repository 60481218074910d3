// Part of the stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    // A registry entry known by its key (Item.m_204114_, bootstrap lookups).
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;

        public Reference(ResourceKey<T> key) { this.key = key; }

        public ResourceKey<T> m_205785_() { return key; } // key
    }
}
