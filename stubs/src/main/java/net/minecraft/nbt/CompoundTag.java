// Part of the stand-in for Minecraft.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/** A map of named tags; plain values (int, boolean, string, UUID) are held in a small value tag. */
public class CompoundTag implements Tag {
    /**
     * Only compounds, ints, bytes, strings and UUIDs can be written here, and any other tag given
     * to put makes write throw; the public class stores typed tags such as longs, doubles and
     * lists.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    private record Value(Object value) implements Tag {
        public Tag m_6426_() { return this; }
        public String toString() { return String.valueOf(value); }
    }

    private Object value(String key) { return tags.get(key) instanceof Value v ? v.value() : null; }

    public void m_128405_(String key, int value) { tags.put(key, new Value(value)); } // putInt
    public void m_128379_(String key, boolean value) { tags.put(key, new Value((byte) (value ? 1 : 0))); } // putBoolean
    public void m_128359_(String key, String value) { tags.put(key, new Value(value)); } // putString
    public void m_128362_(String key, UUID value) { tags.put(key, new Value(value)); } // putUUID
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); } // put

    public int m_128451_(String key) { return value(key) instanceof Number n ? n.intValue() : 0; } // getInt
    public boolean m_128471_(String key) { return value(key) instanceof Number n && n.byteValue() != 0; } // getBoolean
    public String m_128461_(String key) { return value(key) instanceof String s ? s : ""; } // getString
    public UUID m_128342_(String key) { return (UUID) value(key); } // getUUID
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound

    public boolean m_128441_(String key) { return tags.containsKey(key); } // contains
    public void m_128473_(String key) { tags.remove(key); } // remove

    @Override
    public CompoundTag m_6426_() { // copy
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    /** Stand-in binary form, used by FriendlyByteBuf. */
    public void write(DataOutput out) throws IOException {
        // Unlike real NBT, which stores no entry count and ends a compound with an end tag, this
        // form leads with the count and marks each value by one letter.
        out.writeInt(tags.size());
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeUTF(e.getKey());
            Object v = e.getValue() instanceof Value val ? val.value() : e.getValue();
            if (v instanceof CompoundTag c) { out.writeByte('C'); c.write(out); }
            else if (v instanceof Integer i) { out.writeByte('I'); out.writeInt(i); }
            else if (v instanceof Byte b) { out.writeByte('B'); out.writeByte(b); }
            else if (v instanceof String s) { out.writeByte('S'); out.writeUTF(s); }
            else if (v instanceof UUID u) { out.writeByte('U'); out.writeLong(u.getMostSignificantBits()); out.writeLong(u.getLeastSignificantBits()); }
            else throw new IOException("Cannot write tag " + e.getKey() + " of " + v.getClass());
        }
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (int n = in.readInt(); n > 0; n--) {
            String key = in.readUTF();
            int type = in.readByte();
            tag.tags.put(key, switch (type) {
                case 'C' -> read(in);
                case 'I' -> new Value(in.readInt());
                case 'B' -> new Value(in.readByte());
                case 'S' -> new Value(in.readUTF());
                case 'U' -> new Value(new UUID(in.readLong(), in.readLong()));
                default -> throw new IOException("Bad tag type " + type);
            });
        }
        return tag;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }
    @Override public int hashCode() { return Objects.hash(tags); }
    @Override public String toString() { return tags.toString(); }
}
