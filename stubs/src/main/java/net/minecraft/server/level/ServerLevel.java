// Part of the stand-in for Minecraft: the server's level; blocks set here are set on the client's
// level too, block updates hand the block entity's update packet to the client's copy, entities
// added here get a client copy that follows them, and particles sent reach the client.
package net.minecraft.server.level;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public final ClientLevel client;
    public final Map<Entity, Entity> copies = new LinkedHashMap<>(); // each entity's copy on the client level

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

    // sendParticles: kept as sent; on the client, count of them spread by the offsets, each at up to the speed
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new AddedParticle(type, x, y, z, dx, dy, dz, count));
        for (int i = 0; i < count && client != null; i++) {
            client.m_7106_(type, x + spread(dx), y + spread(dy), z + spread(dz), spread(speed), spread(speed), spread(speed));
        }
        return count;
    }

    private double spread(double d) { return (f_46441_.m_188500_() * 2 - 1) * d; }

    // addFreshEntity: an entity with a type, other than a player (who joins), gets a copy on the client level made from its type
    @Override
    public boolean m_7967_(Entity entity) {
        super.m_7967_(entity);
        if (client != null && entity.type != null && !(entity instanceof Player)) {
            Entity copy = entity.type.m_20615_(client);
            copies.put(entity, copy);
            send(entity, copy);
            client.m_7967_(copy);
        }
        return true;
    }

    /** What the clients are sent of each entity every tick: its position, rotation, motion, ground and synced data; or its removal. */
    public void sendEntities() {
        copies.forEach(this::send);
        copies.keySet().removeIf(Entity::m_213877_);
    }

    private void send(Entity entity, Entity copy) {
        copy.m_6021_(entity.x, entity.y, entity.z);
        copy.yRot = entity.yRot;
        copy.xRot = entity.xRot;
        copy.motion = entity.motion;
        copy.onGround = entity.onGround;
        copy.f_19804_.values.putAll(entity.f_19804_.values);
        if (entity.m_213877_()) client.entities.remove(copy);
    }
}
