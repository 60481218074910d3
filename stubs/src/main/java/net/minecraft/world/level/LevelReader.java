// Part of the stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    boolean m_45527_(BlockPos pos); // canSeeSky

    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); } // isEmptyBlock

    // getBrightness: sky light is 15 under open sky, block light is what the block there emits
    default int m_45517_(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) return m_45527_(pos) ? 15 : 0;
        var state = m_8055_(pos);
        return state.m_60734_().properties.lightEmission.applyAsInt(state);
    }
}
