/*
 * Persists per-world data for registered SeasonsModNBT objects in one compressed NBT file,
 * SeasonsData.dat, inside the world's save folder. Objects join the shared static list through
 * addModForNBT. saveModsToCompound and loadModsFromCompound then walk that list in order, and each
 * object gets its own sub-compound keyed by its class's simple name. getSaveDirectory resolves the
 * folder and adds the dimension's own subfolder when there is one. Each file method writes an
 * empty compound first when the file is absent, so the read that follows always finds a file.
 */
package ZalraNo.Seasons;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.src.ModLoader;
import net.minecraft.world.World;

public class SeasonsNBT {
	/**
	 * Checks the file for a tag keyed by the given object's simple class name. Unlike the save and
	 * load methods, this one rethrows failures unchecked instead of only printing them.
	 */
	public static boolean doesWorldHaveModCompound(World world, SeasonsModNBT seasonsmodnbt){
		try{
			File saveDir = getSaveDirectory(world);
			File dataFile = new File(saveDir, "SeasonsData.dat");
			if(!dataFile.exists())CompressedStreamTools.func_74799_a(new NBTTagCompound(), new FileOutputStream(dataFile));
			NBTTagCompound compound = CompressedStreamTools.func_74796_a(new FileInputStream(dataFile));
			return compound.func_74764_b(seasonsmodnbt.getClass().getSimpleName());
		}catch (Exception exception){
			exception.printStackTrace();
			throw new RuntimeException(exception);
		}
	}
	public static void saveModsToCompound(World world) {
		// With nothing registered, the data file is neither created nor touched.
		if(ModsForNBT.size()==0)return;
		try{
			File saveDir = getSaveDirectory(world);
			File dataFile = new File(saveDir, "SeasonsData.dat");
			if(!dataFile.exists())CompressedStreamTools.func_74799_a(new NBTTagCompound(), new FileOutputStream(dataFile));
			NBTTagCompound compound = CompressedStreamTools.func_74796_a(new FileInputStream(dataFile));
			for(int i=0;i<ModsForNBT.size();i++){
				SeasonsModNBT seasonsmodnbt = (SeasonsModNBT)(ModsForNBT.get(i));
				NBTTagCompound modCompound = compound.func_74775_l(seasonsmodnbt.getClass().getSimpleName());
				// Storing the sub-compound back under its key before the object fills it keeps the
				// object's data in the tree even when the tag was missing from the file. Two
				// registered objects of the same class share one key.
				compound.func_74766_a(seasonsmodnbt.getClass().getSimpleName(), modCompound);
				seasonsmodnbt.saveModToNBT(modCompound);
			}
			// The tree started from what was read, so tags of classes not registered now are
			// written back unchanged.
			CompressedStreamTools.func_74799_a(compound, new FileOutputStream(dataFile));
		}catch (Exception exception){
			exception.printStackTrace();
		}
	}
	public static File getSaveDirectory(World world){
		Side side = FMLCommonHandler.instance().getSide();
	    File ret = null;
	      // Only the client side sets a base folder. Elsewhere ret stays null, and new File(null,
	      // name) makes the world name a path relative to the working directory.
	      if (side.isClient()) {
	        ret = new File(ModLoader.getMinecraftInstance().field_71412_D, "/saves");
	      }
		ret = new File(ret,WorldName(world));
		String tempDIM = DIMaddon(world);
		if (tempDIM!=null){ ret = new File(ret,DIMaddon(world)); }
		SeasonsMod.proxy.ensureDirExists(ret);
		return ret;



	}
	public static String WorldName(World world){
		return world.func_72860_G().func_75760_g();
	}
	public static String DIMaddon(World world){
		return world.field_73011_w.getSaveFolder();
	}

	public static void loadModsFromCompound(World world) {
		if(ModsForNBT.size()==0)return;
		try{
			File saveDir = getSaveDirectory(world);
			File dataFile = new File(saveDir, "SeasonsData.dat");
			if(!dataFile.exists())CompressedStreamTools.func_74799_a(new NBTTagCompound(), new FileOutputStream(dataFile));
			NBTTagCompound compound = CompressedStreamTools.func_74796_a(new FileInputStream(dataFile));
			for(int i=0;i<ModsForNBT.size();i++){
				SeasonsModNBT seasonsmodnbt = (SeasonsModNBT)(ModsForNBT.get(i));
				seasonsmodnbt.readModFromNBT(compound.func_74775_l(seasonsmodnbt.getClass().getSimpleName()));
			}
		}catch (Exception exception){
			exception.printStackTrace();
		}
	}
	public static void addModForNBT(SeasonsModNBT seasonsmodnbt){
		ModsForNBT.add(seasonsmodnbt);
	}

	/**
	 * Shared with SeasonsWorldTemplate. Its order sets the order in which objects are saved and
	 * loaded, and an object added twice is processed twice.
	 */
	static ArrayList ModsForNBT = new ArrayList();
}
