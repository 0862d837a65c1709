// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: reads and writes a named root compound, gzip-compressed, in Minecraft's NBT layout
// (the .dat files NBT editors open). The streams given are closed.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
    /** readCompressed */
    public static NBTTagCompound func_74796_a(InputStream in) throws IOException
    {
        DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
        try
        {
            if (data.readByte() != 10)
            {
                throw new IOException("Root tag must be a named compound tag");
            }
            NBTTagCompound root = new NBTTagCompound(data.readUTF());
            root.load(data);
            return root;
        }
        finally
        {
            data.close();
        }
    }

    /** writeCompressed */
    public static void func_74799_a(NBTTagCompound compound, OutputStream out) throws IOException
    {
        DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)));
        try
        {
            data.writeByte(10);
            data.writeUTF(compound.func_74740_e());
            compound.write(data);
        }
        finally
        {
            data.close();
        }
    }
}
