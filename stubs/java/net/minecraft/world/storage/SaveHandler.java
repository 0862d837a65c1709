// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a world's folder: <saves folder>/<directory name>, holding level.dat (gzipped NBT with
// a "Data" compound). The client keeps worlds under <game dir>/saves, the dedicated server in its game dir.
package net.minecraft.world.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class SaveHandler implements ISaveHandler
{
    private final File worldDirectory;
    private final String saveDirectoryName;

    public SaveHandler(File savesDirectory, String directoryName)
    {
        worldDirectory = new File(savesDirectory, directoryName);
        worldDirectory.mkdirs();
        saveDirectoryName = directoryName;
    }

    public WorldInfo func_75757_d()
    {
        File file = new File(worldDirectory, "level.dat");
        if (!file.exists())
        {
            return null;
        }
        try
        {
            return new WorldInfo(CompressedStreamTools.func_74796_a(new FileInputStream(file)).func_74775_l("Data"));
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public void func_75761_a(WorldInfo info)
    {
        NBTTagCompound root = new NBTTagCompound();
        root.func_74766_a("Data", info.func_76066_a());
        try
        {
            CompressedStreamTools.func_74799_a(root, new FileOutputStream(new File(worldDirectory, "level.dat")));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public File func_75765_b()
    {
        return worldDirectory;
    }

    public String func_75760_g()
    {
        return saveDirectoryName;
    }
}
