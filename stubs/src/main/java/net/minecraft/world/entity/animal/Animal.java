// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public abstract class Animal extends AgeableMob {
    public int inLove; // ticks left in love mode after being fed

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public abstract boolean m_6898_(ItemStack stack); // isFood

    // checkAnimalSpawnRules: solid ground below and no solid block at the spot
    public static boolean m_218104_(EntityType<? extends Animal> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return level.m_8055_(pos.m_7495_()).m_280296_() && !level.m_8055_(pos).m_280296_();
    }

    // mobInteract: food puts it in love mode
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!m_6898_(stack) || inLove > 0) return super.m_6071_(player, hand);
        if (!player.m_7500_()) stack.m_41774_(1);
        inLove = 600;
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (inLove > 0) inLove--;
    }
}
