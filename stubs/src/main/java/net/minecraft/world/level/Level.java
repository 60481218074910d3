// Part of the stand-in for Minecraft: blocks, block entities and entities of one side, with the
// sounds played and particles added kept in lists.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public record PlayedSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record AddedParticle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz, int count) {}

    public final boolean f_46443_; // isClientSide
    /**
     * Fixed seed 42: every level draws the same sequence, unlike Minecraft.
     */
    public final RandomSource f_46441_ = RandomSource.m_216335_(42); // random
    public final List<Entity> entities = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<AddedParticle> particles = new ArrayList<>();
    public long dayTime, gameTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final RecipeManager recipeManager = new RecipeManager();
    private final RegistryAccess registryAccess = new RegistryAccess();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() { return f_46443_; } // isClientSide
    public RandomSource m_213780_() { return f_46441_; } // getRandom
    public long m_46468_() { return dayTime; } // getDayTime
    public long m_46467_() { return gameTime; } // getGameTime
    /**
     * A negative dayTime gives a negative phase; Minecraft adds 8 before the final modulo.
     */
    public int m_46941_() { return (int) (dayTime / 24000L % 8L); } // getMoonPhase
    public RecipeManager m_7465_() { return recipeManager; } // getRecipeManager
    public RegistryAccess m_9598_() { return registryAccess; } // registryAccess

    // isDay: the sun is up, a time of day before 13000 or after 23000
    public boolean m_46461_() {
        // Minecraft judges by sky darkness, so rain can end the day there.
        long time = dayTime % 24000L;
        return time < 13000 || time > 23000;
    }

    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); } // getBlockState
    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); } // getBlockEntity
    public List<BlockEntity> blockEntities() { return new ArrayList<>(blockEntities.values()); }
    public List<BlockPos> positions() { return new ArrayList<>(blocks.keySet()); }
    public void m_46747_(BlockPos pos) { blockEntities.remove(pos); } // removeBlockEntity
    public void m_151523_(BlockEntity be) { be.m_142339_(this); blockEntities.put(be.m_58899_(), be); } // setBlockEntity

    // canSeeSky: nothing but air above the position
    @Override
    public boolean m_45527_(BlockPos pos) {
        // Any non-air block blocks the sky here, even one that lets sky light through, unlike
        // Minecraft's sky-light check.
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_()
                    && !e.getValue().m_60795_()) return false;
        }
        return true;
    }

    // setBlock: the old block is told of its removal on the server; a block entity is made for a
    // block that has one
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        pos = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        // The new block's onPlace never runs and the flags are ignored, so no neighbour updates
        // follow.
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
        else if (!old.m_60713_(state.m_60734_())) m_46747_(pos);
        BlockEntity be = blockEntities.get(pos);
        if (be != null) be.m_155250_(state);
        else if (state.m_60734_() instanceof EntityBlock entityBlock) {
            be = entityBlock.m_142194_(pos, state);
            if (be != null) {
                be.m_142339_(this);
                blockEntities.put(pos, be);
            }
        }
        return true;
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {} // sendBlockUpdated
    public void m_46717_(BlockPos pos, Block block) {} // updateNeighbourForOutputSignal: no redstone here

    // addFreshEntity
    public boolean m_7967_(Entity entity) {
        // Duplicates are added too; Minecraft refuses a UUID already in the level.
        entities.add(entity);
        return true;
    }

    // players
    public List<Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p) players.add(p);
        return players;
    }

    // getPlayerByUUID
    public Player m_46003_(java.util.UUID uuid) {
        return m_6907_().stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    // getEntitiesOfClass: those whose position lies in the box
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            // This tests the position only; Minecraft tests the entity's bounding box against the
            // box.
            if (type.isInstance(e) && box.m_82393_(e.m_20185_(), e.m_20186_(), e.m_20189_())) found.add(type.cast(e));
        }
        return found;
    }

    // getNearestPlayer: within the distance (any distance when negative); the flag changes
    // nothing, as there are no spectators here
    public Player m_45924_(double x, double y, double z, double distance, boolean creativePlayers) {
        // Minecraft uses the flag to leave out creative players too; here it is ignored.
        return m_6907_().stream().filter(p -> !p.m_213877_())
                .filter(p -> distance < 0 || p.m_20275_(x, y, z) < distance * distance)
                .min(Comparator.comparingDouble(p -> p.m_20275_(x, y, z))).orElse(null);
    }

    // playSound
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    // playSound
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(player, x, y, z, sound, source, volume, pitch));
    }

    // addParticle
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new AddedParticle(type, x, y, z, dx, dy, dz, 1));
    }
}
