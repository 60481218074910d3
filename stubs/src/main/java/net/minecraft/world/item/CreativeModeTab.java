// Part of the stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Builder builder;

    private CreativeModeTab(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() { return new Builder(); }

    /**
     * Minecraft's tab caches the first icon.
     */
    public ItemStack m_40787_() { return builder.icon.get(); } // getIconItem
    public List<ResourceLocation> tabsBefore() { return builder.tabsBefore; }

    // The tab's contents, in the order its generator gives them.
    public List<ItemStack> displayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Null parameters and a fresh list per call; Minecraft passes display parameters, caches
        // the contents and throws on a duplicate stack.
        builder.generator.m_257865_(null, item -> items.add(new ItemStack(item)));
        return items;
    }

    public interface Output {
        void m_246326_(ItemLike item); // accept
    }

    public interface DisplayItemsGenerator {
        void m_257865_(Object parameters, Output output); // accept
    }

    public static class Builder {
        Supplier<ItemStack> icon;
        Component title;
        DisplayItemsGenerator generator;
        final List<ResourceLocation> tabsBefore = new ArrayList<>();

        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; } // icon
        public Builder m_257941_(Component title) { this.title = title; return this; } // title
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; } // displayItems
        public Builder withTabsBefore(ResourceLocation... tabs) { tabsBefore.addAll(List.of(tabs)); return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); } // build
    }
}
