// Part of the stand-in for Minecraft.
package net.minecraft.network;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Wraps a Netty ByteBuf (stand-in: not itself a ByteBuf). */
public class FriendlyByteBuf {
    public final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public FriendlyByteBuf writeInt(int value) { source.writeInt(value); return this; }
    public int readInt() { return source.readInt(); }
    public FriendlyByteBuf writeBoolean(boolean value) { source.writeBoolean(value); return this; }
    public boolean readBoolean() { return source.readBoolean(); }

    public FriendlyByteBuf m_130070_(String s) { // writeUtf
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // The length goes out as a four-byte int, where the public class writes a VarInt.
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public String m_130136_(int maxLength) { // readUtf
        int len = source.readInt();
        if (len < 0 || len > maxLength * 4) throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + len + " > " + maxLength * 4 + ")");
        String s = source.readCharSequence(len, StandardCharsets.UTF_8).toString();
        if (s.length() > maxLength) throw new IllegalStateException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }

    /** Stand-in tag form: presence flag, then CompoundTag's binary form. */
    private void writeTag(CompoundTag tag) {
        source.writeBoolean(tag != null);
        if (tag != null) {
            try { tag.write(new ByteBufOutputStream(source)); } catch (IOException e) { throw new UncheckedIOException(e); }
        }
    }

    private CompoundTag readTag() {
        if (!source.readBoolean()) return null;
        try { return CompoundTag.read(new ByteBufInputStream(source)); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** Item id, count and tag; an empty stack is a single false. */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        // limitedTag is ignored, so the full tag is always sent, where Forge sends the item's
        // share tag when it is true; the item goes as its id string and the count as an int, not
        // as a numeric registry id and a byte.
        source.writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            m_130070_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
            writeInt(stack.m_41613_());
            writeTag(stack.m_41783_());
        }
        return this;
    }

    public ItemStack m_130267_() { // readItem
        if (!source.readBoolean()) return ItemStack.f_41583_;
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(m_130136_(32767)));
        ItemStack stack = new ItemStack(item, readInt());
        stack.m_41751_(readTag()); // setTag
        return stack;
    }
}
