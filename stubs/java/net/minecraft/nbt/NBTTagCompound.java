// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: NBT compound, typed
// values by name. Values are held as Byte, Short, Integer, Long, Float, Double, byte[], String, a list
// (type id + values, kept so files with lists survive a round trip), NBTTagCompound, int[]; written and
// read in Minecraft's binary NBT layout (tag ids 1..11, big-endian, modified-UTF-8 names).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps named NBT values in a map, where the Java type of each value stands for its tag type, and
 * turns them into and out of the binary compound payload. The setters put plain boxed values,
 * arrays or tags under a key. A missing key reads back as zero, false, an empty string, an empty
 * array or a new compound that is not stored. write emits each entry as id, name and payload
 * through idOf and writePayload, then a zero byte. load clears the map and reads entries through
 * readPayload until that zero byte, recursing into nested compounds and lists.
 */
public class NBTTagCompound extends NBTBase
{
    /**
     * Entries are written in the order their keys were first put, unlike the game's class, which
     * keeps its tags in a HashMap and so writes them in hash order.
     */
    private final Map<String, Object> tagMap = new LinkedHashMap<String, Object>();

    public NBTTagCompound()
    {
        super("");
    }

    public NBTTagCompound(String name)
    {
        super(name);
    }

    public byte func_74732_a()
    {
        return 10;
    }

    /** setTag: stores that same tag object under the key (its name becomes the key). */
    public void func_74766_a(String key, NBTBase tag)
    {
        tagMap.put(key, tag.func_74738_o(key));
    }

    /** getCompoundTag: the stored compound, or a new empty one (not stored) when the key is absent. */
    public NBTTagCompound func_74775_l(String key)
    {
        return tagMap.containsKey(key) ? (NBTTagCompound) tagMap.get(key) : new NBTTagCompound(key);
    }

    /** hasKey */
    public boolean func_74764_b(String key)
    {
        return tagMap.containsKey(key);
    }

    /** setBoolean (a byte 1 or 0) */
    public void func_74757_a(String key, boolean value)
    {
        tagMap.put(key, Byte.valueOf((byte) (value ? 1 : 0)));
    }

    /** getBoolean */
    public boolean func_74767_n(String key)
    {
        return func_74771_c(key) != 0;
    }

    /** setByte */
    public void func_74774_a(String key, byte value)
    {
        tagMap.put(key, Byte.valueOf(value));
    }

    /** getByte */
    public byte func_74771_c(String key)
    {
        return tagMap.containsKey(key) ? ((Byte) tagMap.get(key)).byteValue() : 0;
    }

    /** setInteger */
    public void func_74768_a(String key, int value)
    {
        tagMap.put(key, Integer.valueOf(value));
    }

    /** getInteger */
    public int func_74762_e(String key)
    {
        return tagMap.containsKey(key) ? ((Integer) tagMap.get(key)).intValue() : 0;
    }

    /** setLong */
    public void func_74772_a(String key, long value)
    {
        tagMap.put(key, Long.valueOf(value));
    }

    /** getLong */
    public long func_74763_f(String key)
    {
        return tagMap.containsKey(key) ? ((Long) tagMap.get(key)).longValue() : 0L;
    }

    /** setFloat */
    public void func_74776_a(String key, float value)
    {
        tagMap.put(key, Float.valueOf(value));
    }

    /** getFloat */
    public float func_74760_g(String key)
    {
        return tagMap.containsKey(key) ? ((Float) tagMap.get(key)).floatValue() : 0.0F;
    }

    /** setDouble */
    public void func_74780_a(String key, double value)
    {
        tagMap.put(key, Double.valueOf(value));
    }

    /** getDouble */
    public double func_74769_h(String key)
    {
        return tagMap.containsKey(key) ? ((Double) tagMap.get(key)).doubleValue() : 0.0D;
    }

    /** setString */
    public void func_74778_a(String key, String value)
    {
        tagMap.put(key, value);
    }

    /** getString */
    public String func_74779_i(String key)
    {
        return tagMap.containsKey(key) ? (String) tagMap.get(key) : "";
    }

    /** setIntArray */
    public void func_74783_a(String key, int[] value)
    {
        tagMap.put(key, value);
    }

    /** getIntArray */
    public int[] func_74759_k(String key)
    {
        return tagMap.containsKey(key) ? (int[]) tagMap.get(key) : new int[0];
    }

    // ---- binary layout ----

    void write(DataOutput out) throws IOException
    {
        for (Map.Entry<String, Object> e : tagMap.entrySet())
        {
            byte id = idOf(e.getValue());
            out.writeByte(id);
            out.writeUTF(e.getKey());
            writePayload(out, id, e.getValue());
        }
        out.writeByte(0);
    }

    void load(DataInput in) throws IOException
    {
        tagMap.clear();
        byte id;
        while ((id = in.readByte()) != 0)
        {
            String key = in.readUTF();
            Object value = readPayload(in, id, key);
            tagMap.put(key, value);
        }
    }

    /** A list tag's content: the element type id and the values. */
    private static class ListValue
    {
        byte type;
        List<Object> values = new ArrayList<Object>();
    }

    private static byte idOf(Object v)
    {
        if (v instanceof Byte) return 1;
        if (v instanceof Short) return 2;
        if (v instanceof Integer) return 3;
        if (v instanceof Long) return 4;
        if (v instanceof Float) return 5;
        if (v instanceof Double) return 6;
        if (v instanceof byte[]) return 7;
        if (v instanceof String) return 8;
        if (v instanceof ListValue) return 9;
        if (v instanceof NBTTagCompound) return 10;
        if (v instanceof int[]) return 11;
        throw new IllegalArgumentException("not an NBT value: " + v);
    }

    private static void writePayload(DataOutput out, byte id, Object v) throws IOException
    {
        switch (id)
        {
            case 1: out.writeByte(((Byte) v).byteValue()); break;
            case 2: out.writeShort(((Short) v).shortValue()); break;
            case 3: out.writeInt(((Integer) v).intValue()); break;
            case 4: out.writeLong(((Long) v).longValue()); break;
            case 5: out.writeFloat(((Float) v).floatValue()); break;
            case 6: out.writeDouble(((Double) v).doubleValue()); break;
            case 7:
                byte[] bytes = (byte[]) v;
                out.writeInt(bytes.length);
                out.write(bytes);
                break;
            case 8: out.writeUTF((String) v); break;
            case 9:
                ListValue list = (ListValue) v;
                out.writeByte(list.type);
                out.writeInt(list.values.size());
                for (Object element : list.values)
                {
                    writePayload(out, list.type, element);
                }
                break;
            case 10: ((NBTTagCompound) v).write(out); break;
            case 11:
                int[] ints = (int[]) v;
                out.writeInt(ints.length);
                for (int i : ints)
                {
                    out.writeInt(i);
                }
                break;
            default: throw new IOException("unknown NBT tag id " + id);
        }
    }

    private static Object readPayload(DataInput in, byte id, String name) throws IOException
    {
        switch (id)
        {
            case 1: return Byte.valueOf(in.readByte());
            case 2: return Short.valueOf(in.readShort());
            case 3: return Integer.valueOf(in.readInt());
            case 4: return Long.valueOf(in.readLong());
            case 5: return Float.valueOf(in.readFloat());
            case 6: return Double.valueOf(in.readDouble());
            case 7:
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                return bytes;
            case 8: return in.readUTF();
            case 9:
                ListValue list = new ListValue();
                list.type = in.readByte();
                int count = in.readInt();
                for (int i = 0; i < count; i++)
                {
                    list.values.add(readPayload(in, list.type, ""));
                }
                return list;
            case 10:
                NBTTagCompound compound = new NBTTagCompound(name);
                compound.load(in);
                return compound;
            case 11:
                int[] ints = new int[in.readInt()];
                for (int i = 0; i < ints.length; i++)
                {
                    ints[i] = in.readInt();
                }
                return ints;
            default: throw new IOException("unknown NBT tag id " + id);
        }
    }
}
