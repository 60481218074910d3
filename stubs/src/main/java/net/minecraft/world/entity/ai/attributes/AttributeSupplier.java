// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    public final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) { this.values = Map.copyOf(values); }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22268_(Attribute a, double v) { values.put(a, v); return this; } // add
        /**
         * Stays usable after build, unlike Minecraft's builder, which then refuses changes.
         */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); } // build
    }
}
