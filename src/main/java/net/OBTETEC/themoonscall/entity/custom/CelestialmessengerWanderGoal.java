/*
 * A flying wander goal that picks ground spots while landed and leaf-topped perches when high,
 * falling back to the parent's water-avoiding choice. Each time a destination is needed, m_7037_
 * tries a land position within 15 blocks if the mob is on the ground. If the mob's y is at least
 * maxHeight, the tree search result replaces that choice. When both give null, the parent picks.
 */
package net.OBTETEC.themoonscall.entity.custom;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

class CelestialmessengerWanderGoal extends WaterAvoidingRandomFlyingGoal {
    /**
     * Compared with the mob's absolute y, so any position at y 10 or above triggers the tree
     * search.
     */
    private double maxHeight = 10.0;

    public CelestialmessengerWanderGoal(PathfinderMob pMob, double pSpeedModifier) {
        super(pMob, pSpeedModifier);
    }

    @Nullable
    @Override
    protected Vec3 m_7037_() {
        Vec3 pos = null;
        if (this.f_25725_.m_20096_()) {
            pos = LandRandomPos.m_148488_(this.f_25725_, 15, 15);
        }
        // Runs after the land check, so a tree spot replaces a land spot, and a null tree result
        // also discards one.
        if (this.f_25725_.m_20186_() >= this.maxHeight) {
            pos = this.getTreePos();
        }
        return pos == null ? super.m_7037_() : pos;
    }

    // Finds a nearby free spot resting on top of leaves
    @Nullable
    private Vec3 getTreePos() {
        BlockPos mobPos = this.f_25725_.m_20183_();
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        BlockPos.MutableBlockPos mutablePosBelow = new BlockPos.MutableBlockPos();
        // Bounds are floors of x±6, y±9 and z±6, which gives a 13 by 19 by 13 box of positions.
        int startX = Mth.m_14107_(this.f_25725_.m_20185_() - 6.0);
        int startY = Mth.m_14107_(this.f_25725_.m_20186_() - 9.0);
        int startZ = Mth.m_14107_(this.f_25725_.m_20189_() - 6.0);
        int endX = Mth.m_14107_(this.f_25725_.m_20185_() + 6.0);
        int endY = Mth.m_14107_(this.f_25725_.m_20186_() + 9.0);
        int endZ = Mth.m_14107_(this.f_25725_.m_20189_() + 6.0);

        // Returns the first match in iteration order, not the nearest. A match needs a LeavesBlock
        // or a block tagged BlockTags.f_13035_ below, with air at the spot and above it.
        for (BlockPos pos : BlockPos.m_121976_(startX, startY, startZ, endX, endY, endZ)) {
            // Skips the block position the mob occupies.
            if (!mobPos.equals(pos)) {
                BlockState belowState = this.f_25725_.m_9236_().m_8055_(mutablePosBelow.m_122190_(pos.m_7495_()));
                boolean isLeafBlock = belowState.m_60734_() instanceof LeavesBlock
                        || belowState.m_204336_(BlockTags.f_13035_);
                boolean isCurrentAir = this.f_25725_.m_9236_().m_46859_(pos);
                boolean isAboveAir = this.f_25725_.m_9236_().m_46859_(mutablePos.m_122190_(pos.m_7494_()));
                if (isLeafBlock && isCurrentAir && isAboveAir) {
                    return Vec3.m_82539_(pos);
                }
            }
        }

        return null;
    }
}
