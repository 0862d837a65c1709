// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a world's name, clock (time of day and total time) and weather flags, kept in level.dat.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

public class WorldInfo
{
    private String levelName;
    private long totalTime;
    private long worldTime;
    private boolean raining;
    private boolean thundering;

    public WorldInfo(String name)
    {
        levelName = name;
    }

    /** Read from level.dat's "Data" compound. */
    public WorldInfo(NBTTagCompound data)
    {
        levelName = data.func_74779_i("LevelName");
        totalTime = data.func_74763_f("Time");
        worldTime = data.func_74764_b("DayTime") ? data.func_74763_f("DayTime") : totalTime;
        raining = data.func_74767_n("raining");
        thundering = data.func_74767_n("thundering");
    }

    /** getNBTTagCompound: the "Data" compound of level.dat */
    public NBTTagCompound func_76066_a()
    {
        NBTTagCompound data = new NBTTagCompound();
        data.func_74778_a("LevelName", levelName);
        data.func_74772_a("Time", totalTime);
        data.func_74772_a("DayTime", worldTime);
        data.func_74757_a("raining", raining);
        data.func_74757_a("thundering", thundering);
        return data;
    }

    /** getWorldName */
    public String func_76065_j()
    {
        return levelName;
    }

    /** getWorldTotalTime */
    public long func_82573_f()
    {
        return totalTime;
    }

    /** incrementTotalWorldTime (sets it) */
    public void func_82572_b(long time)
    {
        totalTime = time;
    }

    /** getWorldTime (time of day, counting on) */
    public long func_76073_f()
    {
        return worldTime;
    }

    /** setWorldTime */
    public void func_76068_b(long time)
    {
        worldTime = time;
    }

    /** isRaining */
    public boolean func_76059_o()
    {
        return raining;
    }

    /** setRaining */
    public void func_76084_b(boolean value)
    {
        raining = value;
    }

    /** isThundering */
    public boolean func_76061_m()
    {
        return thundering;
    }

    /** setThundering */
    public void func_76069_a(boolean value)
    {
        thundering = value;
    }
}
