// Part of the stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.ArrayList;
import java.util.List;

public class IntegerProperty extends Property<Integer> {
    private IntegerProperty(String name, List<Integer> values) {
        super(name, values);
    }

    // create
    public static IntegerProperty m_61631_(String name, int min, int max) {
        // Unlike Minecraft, a negative min or a max not above min is not rejected.
        List<Integer> values = new ArrayList<>();
        for (int i = min; i <= max; i++) values.add(i);
        return new IntegerProperty(name, values);
    }
}
