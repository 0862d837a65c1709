// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a named NBT tag. Only compounds are tag objects here; the other tag types are kept as
// Java values inside NBTTagCompound (see there), with the same binary layout when written.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
    private String name;

    protected NBTBase(String name)
    {
        this.name = name == null ? "" : name;
    }

    /** getName */
    public String func_74740_e()
    {
        return name;
    }

    /** setName */
    public NBTBase func_74738_o(String name)
    {
        this.name = name == null ? "" : name;
        return this;
    }

    /** getId: the tag type id of the binary layout */
    public abstract byte func_74732_a();

    /** write the payload (no id, no name) */
    abstract void write(DataOutput out) throws IOException;

    /** read the payload (no id, no name) */
    abstract void load(DataInput in) throws IOException;
}
