// Part of the stand-in for Minecraft: the server's level; blocks set here are set on the client's
// level too, and block updates hand the block entity's update packet to the client's copy.
package net.minecraft.server.level;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public final ClientLevel client;

    public ServerLevel(ClientLevel client) {
        super(false);
        this.client = client;
    }

    @Override public ServerLevel m_6018_() { return this; } // getLevel

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        if (!super.m_7731_(pos, state, flags)) return false;
        if (client != null) client.m_7731_(pos, state, flags);
        m_7260_(pos, state, state, flags);
        return true;
    }

    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { // sendBlockUpdated
        BlockEntity be = m_7702_(pos);
        BlockEntity copy = client == null ? null : client.m_7702_(pos);
        if (be != null && copy != null && be.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) {
            client.received.add(packet);
            copy.onDataPacket(null, packet);
        }
    }

    // sendParticles: kept as sent to the clients
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new AddedParticle(type, x, y, z, dx, dy, dz, count));
        return count;
    }
}
