/*
 * A fluid block whose hooks only add sound and particles and soften landings, leaving the fluid
 * itself unchanged. When an entity is inside, it marks the entity's persistent data so an entry
 * sound plays once, and on the side where f_46443_ is true it scatters particles around the
 * entity; m_142072_ clears that mark again. Separately, m_214162_ sprinkles ambient particles
 * through the block, and m_141947_ resets fall distance.
 */
package net.OBTETEC.themoonscall.block.custom;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;

public class LunarEssenceBlock extends LiquidBlock {

    public LunarEssenceBlock(Supplier<? extends FlowingFluid> fluidSupplier, BlockBehaviour.Properties properties) {
        super(fluidSupplier, properties);
    }

    /**
     * Answers true for every state and placement context, with no check of what is being placed.
     */
    @Override
    public boolean m_6864_(BlockState pState, BlockPlaceContext pUseContext) {
        return true;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.m_7892_(state, level, pos, entity);

        RandomSource random = level.f_46441_;

        // --- One-time effects when entering ---
        if (!entity.getPersistentData().m_128471_("LunarEssenceEntered")) {
            // The flag is set on both sides below, but the sound plays only where f_46443_ is
            // false, and it plays again only after m_142072_ clears the flag.
            if (!level.f_46443_) {
                // Sound when first entering
                level.m_5594_(null, pos,
                        SoundEvents.f_11917_,
                        SoundSource.BLOCKS,
                        0.5F, 1.0F);
            }
            entity.getPersistentData().m_128379_("LunarEssenceEntered", true);
        }

        // --- Effects while inside ---
        if (level.f_46443_) {
            // Particles around the entity
            if (random.m_188503_(10) == 0) {
                // The horizontal offsets are centred on the entity: a draw of 0.9 gives (0.9 -
                // 0.5) * 0.4 = 0.16, and a draw of 0.1 gives -0.16.
                double dx = entity.m_20185_() + (random.m_188500_() - 0.5) * 0.4;
                double dy = entity.m_20186_() + 0.1;
                double dz = entity.m_20189_() + (random.m_188500_() - 0.5) * 0.4;
                level.m_7106_(
                        ParticleTypes.f_123795_,
                        dx, dy, dz,
                        0, 0.02, 0
                );
            }

            // An independent roll of m_188503_(14) adds a second particle type exactly at the
            // entity's position, so both types can appear in the same call.
            if (random.m_188503_(14) == 0) {
                level.m_7106_(
                        ParticleTypes.f_123769_,
                        entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                        0, 0.02, 0
                );
            }
        }
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        super.m_214162_(state, level, pos, random);

        // Three independent rolls, m_188503_(30) and then two of m_188503_(40), each spawn one
        // particle type at a random spot over the block's horizontal square, at different heights.
        if (level.f_46443_) {
            if (random.m_188503_(30) == 0) {
                double dx = pos.m_123341_() + random.m_188500_();
                double dy = pos.m_123342_() + 0.9;
                double dz = pos.m_123343_() + random.m_188500_();
                level.m_7106_(
                        ParticleTypes.f_123768_,
                        dx, dy, dz,
                        0, 0, 0
                );
            }
        }

        if (level.f_46443_) {
            if (random.m_188503_(40) == 0) {
                double dx = pos.m_123341_() + random.m_188500_();
                double dy = pos.m_123342_() + 0.2; // near bottom
                double dz = pos.m_123343_() + random.m_188500_();
                level.m_7106_(
                        ParticleTypes.f_123795_,
                        dx, dy, dz,
                        0, 0.01, 0 // float upward
                );
            }
        }

        if (level.f_46443_) {
            if (random.m_188503_(40) == 0) {
                double dx = pos.m_123341_() + random.m_188500_();
                // Height is 0.5 plus up to 0.3 times the draw, so a draw of 0.5 places the
                // particle 0.65 above the block's base, with a small random sideways drift.
                double dy = pos.m_123342_() + 0.5 + random.m_188500_() * 0.3;
                double dz = pos.m_123343_() + random.m_188500_();
                level.m_7106_(
                        ParticleTypes.f_123810_,
                        dx, dy, dz,
                        (random.m_188500_() - 0.5) * 0.02, 0.01, (random.m_188500_() - 0.5) * 0.02
                );
            }
        }
    }

    @Override
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        super.m_142072_(level, state, pos, entity, fallDistance);
        // Clearing the flag lets the next m_7892_ call play the entry sound again.
        entity.getPersistentData().m_128379_("LunarEssenceEntered", false);
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        super.m_141947_(level, pos, state, entity);

        // Reset fall distance while stepping on the block
        entity.m_183634_();
    }
}
