/*
 * Seasonal temperature and rainfall for one biome, four floats each, in the order Spring, Summer,
 * Autumn, Winter. The values are saved to and loaded from NBT. They are sent to the client as
 * eight floats written by getClientData and read back in the same order by setClientData. The
 * getters pick the value for the client world's current season. They return the caller's normal
 * value when seasons are unknown or the season string matches none of the four.
 */
package ZalraNo.Seasons;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.biome.BiomeGenBase;

public class ClientBiomeData
{
	private float temperatures[];
	private float rainfalls[];

	/**
	 * The arrays stay null until loadNBT or setClientData creates them, so one of those must run
	 * before saveNBT, getClientData or a getter reads them.
	 */
	ClientBiomeData(BiomeGenBase original)
	{
		
	}

	void loadNBT(NBTTagCompound nbt)
	{
		NBTTagCompound cur = nbt.func_74775_l("temperature");
		
		this.temperatures = new float[4];
		this.temperatures[0] = cur.func_74760_g("Spring");
		this.temperatures[1] = cur.func_74760_g("Summer");
		this.temperatures[2] = cur.func_74760_g("Autumn");
		this.temperatures[3] = cur.func_74760_g("Winter");
		
		
		cur = nbt.func_74775_l("rainfall");
		
		this.rainfalls = new float[4];
		this.rainfalls[0] = cur.func_74760_g("Spring");
		this.rainfalls[1] = cur.func_74760_g("Summer");
		this.rainfalls[2] = cur.func_74760_g("Autumn");
		this.rainfalls[3] = cur.func_74760_g("Winter");
		
	}
	
	NBTTagCompound saveNBT()
	{
		NBTTagCompound big = new NBTTagCompound();
		
		// Each sub-compound is fetched from the fresh compound, filled, and stored back under the
		// same key, so the layout matches what loadNBT reads.
		NBTTagCompound cur = big.func_74775_l("temperature");
		
		cur.func_74776_a("Spring", this.temperatures[0]);
		cur.func_74776_a("Summer", this.temperatures[1]);
		cur.func_74776_a("Autumn", this.temperatures[2]);
		cur.func_74776_a("Winter", this.temperatures[3]);
		big.func_74766_a("temperature", cur);
		
		cur = big.func_74775_l("rainfall");
		
		cur.func_74776_a("Spring", this.rainfalls[0]);
		cur.func_74776_a("Summer", this.rainfalls[1]);
		cur.func_74776_a("Autumn", this.rainfalls[2]);
		cur.func_74776_a("Winter", this.rainfalls[3]);
		big.func_74766_a("rainfall", cur);
		
		return big;
	}
	
	
	byte[] getClientData()
	{
    	ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream outputStream = new DataOutputStream(bos);
        
        try
        {
        	// Eight floats of four bytes each make a 32-byte array; this order must match
        	// setClientData.
        	outputStream.writeFloat(this.temperatures[0]);
        	outputStream.writeFloat(this.temperatures[1]);
        	outputStream.writeFloat(this.temperatures[2]);
        	outputStream.writeFloat(this.temperatures[3]);
        	
        	outputStream.writeFloat(this.rainfalls[0]);
        	outputStream.writeFloat(this.rainfalls[1]);
        	outputStream.writeFloat(this.rainfalls[2]);
        	outputStream.writeFloat(this.rainfalls[3]);
        	
            outputStream.flush();
        }
        catch (IOException exception)
        {
            // A write failure returns null instead of a partial array.
            return null;
        }
        return bos.toByteArray();
	}
	
	
	boolean setClientData(DataInputStream inputStream)
	{
        // Fresh arrays are made before reading, so after a failed read the values already read
        // stay, the rest are 0, and false is returned.
        this.temperatures = new float[4];
        this.rainfalls = new float[4];
        
        try
        {
            this.temperatures[0] = inputStream.readFloat();
            this.temperatures[1] = inputStream.readFloat();
            this.temperatures[2] = inputStream.readFloat();
            this.temperatures[3] = inputStream.readFloat();
            
            this.rainfalls[0] = inputStream.readFloat();
            this.rainfalls[1] = inputStream.readFloat();
            this.rainfalls[2] = inputStream.readFloat();
            this.rainfalls[3] = inputStream.readFloat();
        }
        catch (IOException exception)
        {
            return false;
        }
        
        return true;
	}
	
	
	public float getNewTemp(float normal, ClientWorld wdat)
	{
		if (!wdat.knownSeasons) //seasons not yet known
		{
			return normal;
		}
		
		// With onlySnowInSSP on, every known season returns 0.01 regardless of the stored
		// temperatures.
		if (Configurables.onlySnowInSSP)
		{
			return 0.01F; //very low.
		}
		
		// A null season is replaced with an empty string in the shared ClientWorld, and this call
		// returns the normal value.
		if (wdat.currentSeason == null)
		{
			wdat.currentSeason = "";
		}
		else if (wdat.currentSeason.equals("Spring"))
		{
			return this.temperatures[0];
		}
		else if (wdat.currentSeason.equals("Summer"))
		{
			return this.temperatures[1];
		}
		else if (wdat.currentSeason.equals("Autumn"))
		{
			return this.temperatures[2];
		}
		else if (wdat.currentSeason.equals("Winter"))
		{
			return this.temperatures[3];
		}
	
		return normal;
	}


	public float getNewMoisture(BiomeGenBase biome, float normal, ClientWorld wdat)
	{
		if (!wdat.knownSeasons) //seasons not yet known
		{
			return normal;
		}
		
		if (wdat.currentSeason == null)
		{
			wdat.currentSeason = "";
		}
		else if (wdat.currentSeason.equals("Spring"))
		{
			return this.rainfalls[0];
		}
		else if (wdat.currentSeason.equals("Summer"))
		{
			return this.rainfalls[1];
		}
		else if (wdat.currentSeason.equals("Autumn"))
		{
			return this.rainfalls[2];
		}
		else if (wdat.currentSeason.equals("Winter"))
		{
			return this.rainfalls[3];
		}
	
		return normal;
	}
}
