// Part of the stand-in for Forge.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Each send encodes into a fresh buffer; the receiving side decodes it and runs the handler at once. */
public class SimpleChannel {
    public final ResourceLocation name;
    public final String protocolVersion;
    /** Every message sent, with its target, in order. */
    public final List<Sent> sent = new ArrayList<>();
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public record Sent(PacketDistributor.PacketTarget target, Object message, Object decoded, NetworkEvent.Context context) {
    }

    private record Message<MSG>(int index, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
                                BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
    }

    public SimpleChannel(ResourceLocation name, String protocolVersion) { this.name = name; this.protocolVersion = protocolVersion; }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                     Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer,
                                     Optional<NetworkDirection> networkDirection) {
        messages.put(messageType, new Message<>(index, encoder, decoder, messageConsumer, networkDirection));
    }

    @SuppressWarnings("unchecked")
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        Message<MSG> msg = (Message<MSG>) messages.get(message.getClass());
        if (msg == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        if (msg.direction().isPresent() && msg.direction().get() != target.direction())
            throw new IllegalStateException("Message " + message.getClass().getName() + " is registered for " + msg.direction().get() + ", sent " + target.direction());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeInt(msg.index());
        msg.encoder().accept(message, buf);
        // Receiving side.
        if (buf.readInt() != msg.index()) throw new IllegalStateException("Bad message index");
        MSG decoded = msg.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(target.direction());
        sent.add(new Sent(target, message, decoded, context));
        // The handler runs on the sender's thread before send returns, whereas Forge puts the
        // packet on a connection and handles it later on the receiving side.
        msg.handler().accept(decoded, () -> context);
    }
}
