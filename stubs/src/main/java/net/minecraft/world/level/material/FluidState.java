// Part of the stand-in for Minecraft.
package net.minecraft.world.level.material;

import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;

public class FluidState extends StateHolder<Fluid, FluidState> {
    /** No fluid at all, as in air. */
    public static final FluidState EMPTY = new FluidState(null, null, Map.of());

    public FluidState(Fluid owner, StateDefinition<Fluid, FluidState> definition, Map<Property<?>, Comparable<?>> values) {
        super(owner, definition, values);
    }

    /**
     * On EMPTY this gives null, unlike Minecraft, where an empty state's type is the empty fluid.
     */
    public Fluid m_76152_() { return f_61112_; } // getType
    public boolean m_76178_() { return f_61112_ == null; } // isEmpty
    public boolean m_76170_() { return f_61112_ != null && f_61112_.m_7444_(this); } // isSource
    public int m_76186_() { return f_61112_ == null ? 0 : f_61112_.m_7430_(this); } // getAmount
    public boolean m_205070_(TagKey<Fluid> tag) { return f_61112_ != null && tag.contains(f_61112_); } // is (tag)
}
