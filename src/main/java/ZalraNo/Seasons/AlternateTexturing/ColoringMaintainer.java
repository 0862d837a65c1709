package ZalraNo.Seasons.AlternateTexturing;

import argo.jdom.JsonNode;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.ReloadableResourceManager;
import net.minecraft.client.resources.ResourceManager;
import net.minecraft.client.resources.ResourceManagerReloadListener;

/**
 * Keeps every registered colorizer by name and reloads all of them whenever the game reloads its
 * resources.
 */
public class ColoringMaintainer implements ResourceManagerReloadListener
{
	/** The single instance, registered as a resource reload listener on construction. */
	public static final ColoringMaintainer instance = new ColoringMaintainer();

	/**
	 * table finds colorizers by name and list keeps registration order for refreshing; both always
	 * get the same entries.
	 */
	private Hashtable<String, AlternateColorizer> table;
	private ArrayList<AlternateColorizer> list;

	/**
	 * Registering as a reload listener here means this happens once, when the class first loads.
	 */
	private ColoringMaintainer()
	{
		table = new Hashtable<String, AlternateColorizer>();
		list = new ArrayList<AlternateColorizer>();
		((ReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).func_110542_a(this);
	}

	/**Adds a Colorizer under the specified name. If the name is already registered, nothing is done.
	 * @param name
	 * @param locationOfPage In the minecraft assets path.
	 * @return true if a colorizer with this name was already registered
	 */
	public boolean addColorizer(String name, String locationOfPage)
	{
		if (table.containsKey(name))
		{
			return true;
		}

		AlternateColorizer colorizer = new AlternateColorizer(name, locationOfPage);

		table.put(name, colorizer);
		list.add(colorizer);
		return false;
	}

	/**Adds a Colorizer under the specified name, with additional JSON data. If the name is already registered, nothing is done.
	 * @param name
	 * @param locationOfPage In the minecraft assets path.
	 * @param locationOfJSON In the minecraft assets path.
	 * @return true if a colorizer with this name was already registered
	 */
	public boolean addColorizer(String name, String locationOfPage, String locationOfJSON)
	{
		if (table.containsKey(name))
		{
			return true;
		}

		AlternateColorizer colorizer = new AlternateColorizer(name, locationOfPage, locationOfJSON);

		table.put(name, colorizer);
		list.add(colorizer);
		return false;
	}

	/**
	 * The name must be registered; an unknown name throws NullPointerException, while getJSON
	 * returns null.
	 */
	public int getColor(String colorizer, double val1, double val2)
	{
		return table.get(colorizer).getColor(val1, val2);
	}
	
	public JsonNode getJSON(String colorizer)
	{
		AlternateColorizer colortable = table.get(colorizer);
		if(colortable == null) return null;
		return colortable.getJSON();
	}

	/**
	 * Entries 0 to 3 line up with the refresh problem bits 1, 2, 4 and 8.
	 */
	static String[] refreshErrorTypes = {"Texture Pack did not have the textures for the following: ",
			"Texture Pack did not have the correct size texture for the following: ",
			"Texture Pack had something wrong with the additional information for the following: ",
			"Texture Pack did not have the additional information for the following in valid syntax: ",
			"Texture Pack did not have the additional information for the following: "};

	public void refreshColorizers(ResourceManager resourcemanager)
	{
		System.out.println("refreshing Seasons Mod Alternate Textures");
		if (list.isEmpty())
		{
			System.out.println("No alternate textures registered...");
		} else
		{
			Iterator<AlternateColorizer> iter = list.iterator();
			while (iter.hasNext())
			{
				AlternateColorizer next = iter.next();
				// Each problem bit of the mask prints its message with the colorizer's name.
				int problems = next.refresh(resourcemanager);
				for (int bit = 0; bit < 4; bit++)
					if ((problems & (1 << bit)) != 0)
						System.out.println(refreshErrorTypes[bit] + next.name);
			}
		}
	}

	@Override
	public void func_110549_a(ResourceManager resourcemanager)
	{
		refreshColorizers(resourcemanager);
	}

	/**
	 * Empty on purpose: calling it loads the class, which builds the instance and registers it.
	 */
	public static void initialize()
	{
	}

}
