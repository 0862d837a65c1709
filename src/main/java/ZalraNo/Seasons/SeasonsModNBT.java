package ZalraNo.Seasons;

import net.minecraft.nbt.NBTTagCompound;

/**
 * One mod's part of SeasonsData.dat; SeasonsNBT files it under this class's simple name.
 */
public class SeasonsModNBT
{
	/**
	 * What the last readModFromNBT found.
	 */
	public NBTTagCompound componentsfornow;
	private NBTTagCompound save;

	/**
	 * The compound the next saveModToNBT writes.
	 */
	public void set_save(NBTTagCompound save)
	{
		this.save = save;
	}

	public void saveModToNBT(NBTTagCompound compound)
	{
		compound.func_74766_a(SeasonsMod.NBTSaveTagName, save);
	}

	public void readModFromNBT(NBTTagCompound compound)
	{
		componentsfornow = compound.func_74775_l(SeasonsMod.NBTSaveTagName);
	}
}
