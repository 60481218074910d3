// Part of the stand-in for Minecraft: the overridable block callbacks, with plain defaults.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    // use: passes by default
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    // onRemove: a block entity goes with its block
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_155947_() && !newState.m_60713_(state.m_60734_())) level.m_46747_(pos);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { // getShape
        return new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));
    }

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; } // getRenderShape
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; } // canSurvive
    /**
     * Only air is replaceable here, while Minecraft also lets replaceable blocks such as water be
     * replaced unless the held item is this block's own.
     */
    public boolean m_6864_(BlockState state, BlockPlaceContext context) { return state.m_60795_(); } // canBeReplaced
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {} // entityInside
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {} // animateTick

    public static class Properties {
        public float destroyTime, explosionResistance;
        public boolean requiresCorrectTool, canOcclude = true, hasCollision = true;
        public SoundType soundType = SoundType.f_56742_;
        public ToIntFunction<BlockState> lightEmission = s -> 0;

        public static Properties m_284310_() { return new Properties(); } // of

        // copy
        public static Properties m_60926_(BlockBehaviour block) {
            Properties p = new Properties();
            Properties o = block.properties;
            p.destroyTime = o.destroyTime;
            p.explosionResistance = o.explosionResistance;
            p.requiresCorrectTool = o.requiresCorrectTool;
            p.canOcclude = o.canOcclude;
            p.hasCollision = o.hasCollision;
            p.soundType = o.soundType;
            p.lightEmission = o.lightEmission;
            return p;
        }

        public Properties m_60913_(float time, float resistance) { destroyTime = time; explosionResistance = resistance; return this; } // strength
        public Properties m_60978_(float time) { return m_60913_(time, time); } // strength
        public Properties m_60999_() { requiresCorrectTool = true; return this; } // requiresCorrectToolForDrops
        public Properties m_60955_() { canOcclude = false; return this; } // noOcclusion
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; } // noCollission
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; } // sound
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; } // lightLevel
        /**
         * In Minecraft this makes the block's states count as solid whatever their shape.
         */
        public Properties m_246721_() { return this; } // forceSolidOn (no effect here)
    }
}
