/*
 * Loads a 256x256 colour map from a texture resource, plus optional JSON data, and looks up
 * colours in it by two fractional values. The constructor stores the resource locations and calls
 * refresh right away with the game's resource manager. refresh replaces the buffer only when the
 * texture has exactly 65536 pixels, and it parses the JSON into otherData. It returns a bitmask of
 * problems. getColor always reads whichever buffer is current, and getJSON returns the last JSON
 * that parsed, or null if none has.
 */
package ZalraNo.Seasons.AlternateTexturing;

import argo.jdom.JdomParser;
import argo.jdom.JsonNode;
import argo.saj.InvalidSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.resources.ResourceManager;
import net.minecraft.util.ResourceLocation;

public class AlternateColorizer
{
	/**
	 * One parser is shared by every instance, since it is static.
	 */
	private static JdomParser parser = new JdomParser();
	
	private ResourceLocation location;
	private ResourceLocation jsonLocation;
	public final String name;
	private JsonNode otherData;
	
	/** Blank until a map of the right size is read. */
	private int[] colorizerBuffer = new int[65536];
	
	protected AlternateColorizer(String called, String locationOfPage)
	{
		this(called, locationOfPage, null);
	}
	
	protected AlternateColorizer(String called, String locationOfPage, String locationOfJSON)
	{
		name = called;
		location = new ResourceLocation(locationOfPage);
		
		if(locationOfJSON != null)
		{
			jsonLocation = new ResourceLocation(locationOfJSON);
		}
		
		// Because this runs during construction, the game's client instance and its resource
		// manager must already exist.
		refresh(Minecraft.func_71410_x().func_110442_L());
	}
	
	public int getColor(double val1, double val2)
	{
		// the second value is scaled by the first before the lookup in the 256x256 map
		val2 *= val1;
		// Both values are expected in 0..1; for example, val1 0.5 and val2 0.5 give val2 0.25, i =
		// (int)127.5 = 127 and j = (int)191.25 = 191, so the index is 191*256+127 = 49023.
		int i = (int)((1 - val1) * 255.0D);
		int j = (int)((1 - val2) * 255.0D);
		// Values outside 0..1 push the index outside 0..65535, and the array access then throws.
		return colorizerBuffer[(j << 8 | i)];
	}
	
	public JsonNode getJSON()
	{
		return otherData;
	}
	
	/** Reloads the map and the optional JSON data; returns a bitmask of problems: 1 texture missing, 2 wrong texture size, 4 JSON read error, 8 invalid JSON syntax. */
	protected int refresh(ResourceManager resourcemanager)
	{
		int problems = 0;
		
		TextureManager renderengine = Minecraft.func_71410_x().field_71446_o;
		
		int[] temp = null;
		
		try
		{
			// If the read throws IOException, temp stays null and the problem is counted as bit 1
			// below.
			temp = TextureUtil.func_110986_a(resourcemanager, location);
		} catch (IOException e1)
		{
			e1.printStackTrace();
		}
		
		if(temp != null)
		{
			// A map of any other size leaves the previous buffer in use, so an earlier good map or
			// the blank default survives a bad reload.
			if (temp.length == 65536)
			{
				colorizerBuffer = temp;
			} else
				problems += 2;
		} else
			problems += 1;
		
		// The JSON is read only when a JSON location was given; if parsing fails, otherData keeps
		// its previous value.
		if(jsonLocation != null)
		{
		InputStream inputstream = null;
		try
		{
			inputstream = resourcemanager.func_110536_a(jsonLocation).func_110527_b();
		} catch (IOException e1)
		{
			e1.printStackTrace();
		}
		
		if (inputstream != null)
		{
			InputStreamReader streamread = new InputStreamReader(inputstream);
			

			try
			{
					otherData = parser.parse(streamread);
			} catch(IOException e)
			{
				problems += 4;
			} catch (InvalidSyntaxException e) {
				problems += 8;
			}
			try
			{
				// Closing the reader also closes the underlying resource stream.
				streamread.close();
			} catch (IOException e) {}
		}
		}
		
		return problems;
		
	}
}
