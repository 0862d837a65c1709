/*
 * Extends ClientBiomeData with an NBT compound of per-plant values, stored under the "plants" key
 * and read back by plant name, value name and the client's current season.
 */
package ZalraNo.Seasons;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.biome.BiomeGenBase;

public class BiomeData extends ClientBiomeData 
{	
	

	private NBTTagCompound plantData;

	BiomeData(BiomeGenBase biome) 
	{
		super(biome);

	}

	/**
	 * Saves and returns all the weather data for a biome
	 * @return biomeTag containing the Biome data
	 */
	@Override
	NBTTagCompound saveNBT() 
	{
		NBTTagCompound big = super.saveNBT();
		big.func_74766_a("plants", plantData);
		return big;
	}

	@Override
	void loadNBT(NBTTagCompound nbt) 
	{
		super.loadNBT(nbt);
		this.plantData = nbt.func_74775_l("plants");
	}

	public double getPlantDouble(String plant, String value, ClientWorld clientWorld) 
	{
		// This relies on loadNBT having set plantData first. The lookup goes plant compound, then
		// value compound, then a double keyed by season name.
		NBTTagCompound data = plantData.func_74775_l(plant).func_74775_l(value);
		if (!clientWorld.knownSeasons)
		{
			return data.func_74769_h("none");
		}
		// A null season is replaced by "" and falls through to the "none" key. Later calls see the
		// empty string and also read "none".
		if (clientWorld.currentSeason == null)
		{
			clientWorld.currentSeason = "";
		}
		else if (!clientWorld.currentSeason.isEmpty())
		{
			return data.func_74769_h(clientWorld.currentSeason);
		}
		return data.func_74769_h("none");
	}
}
