package dallelin.pixelpowers.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.World;

/**
 * Static registry that multiplies every registered controller's factor into one chance or
 * placement value.
 */
public class PixPowPlantAPI
{
	public enum TreeType { RedApple, YellowApple, GreenApple, Cherry };
	public enum TreeEvent { FruitGrow, FruitFall, SaplingDrop };
	public enum PlantEvent { FlowerGrow, FlowerSpread, GrassSpread };
	public enum PlacementValue { FlowerSpreadRadius, FlowerMaxAttempts, GrassSpreadRadius, GrassMaxAttempts };
	
	
	
	/**
	 * Multipliers apply in registration order. Nothing removes entries, and a controller added
	 * twice applies its multiplier twice.
	 */
	private static List<IPlantControl> plantControlers = Collections.synchronizedList(new ArrayList<IPlantControl>());
	
	
	
	/** Used to register created IPlantControl objects.<br>
	 * Example: <code>PixPowPlantAPI.registerPlantController(iPlantControl);</code>
	 */
	public static void registerPlantController( IPlantControl controller )
	{
		// The controller must not be null, since every lookup calls it directly.
		plantControlers.add( controller );
	}
	
	/** Used to get tree event chances after multipliers.<br>
	 * Example: <code>PixPowPlantAPI.getTreeEventChance(TreeEvent.FruitGrow, TreeType.RedApple, world, x, y, z, defaultChance);</code><br>
	 * @param eventType <code>TreeEvent</code> value.<br>
	 * @param treeType <code>TreeType</code> value of the tree involved.<br>
	 * @param world The <code>World</code> object.<br>
	 * @param x X coord of the tree center.<br>
	 * @param y Y coord of the tree center.<br>
	 * @param z Z coord of the tree center.<br>
	 * @param defaultChance Integer value of the chance.
	 * @return Modified integer chance value.
	 */
	public static int getTreeEventChance( TreeEvent eventType, TreeType treeType, World world, int x, int y, int z, int defaultChance )
	{
		// With no controllers the default comes back unchanged, and any zero multiplier makes the
		// result zero.
		float chance = defaultChance;
		
		for( IPlantControl plantController : plantControlers )
		{
			chance *= plantController.getChanceMuliplier( eventType, treeType, world, x, y, z );
		}
		
		// The cast truncates, then a fraction of 0.5 or more rounds up: 10 * 0.5 * 0.55 = 2.75
		// gives 3, and 10 * 0.5 * 0.45 = 2.25 gives 2. Negative results only truncate toward zero.
		int newChance = (int)chance;
		if( chance - newChance >= 0.5F ) newChance += 1;
		return newChance;
	}
	
	/** Used to get plant event chances after multipliers.<br>
	 * Example: <code>PixPowPlantAPI.getPlantEventChance(PlantEvent.FlowerGrow, world, x, y, z, defaultChance);</code><br>
	 * @param eventType <code>PlantEvent</code> value.<br>
	 * @param world The <code>World</code> object.<br>
	 * @param x X coord of the event center.<br>
	 * @param y Y coord of the event center.<br>
	 * @param z Z coord of the event center.
	 * @param defaultChance Integer value of the chance.
	 * @return Modified integer chance value.
	 */
	public static int getPlantEventChance( PlantEvent eventType, World world, int x, int y, int z, int defaultChance )
	{
		float chance = defaultChance;
		
		for( IPlantControl plantController : plantControlers )
		{
			chance *= plantController.getChanceMuliplier( eventType, world, x, y, z );
		}
		
		int newChance = (int)chance;
		if( chance - newChance >= 0.5F ) newChance += 1;
		return newChance;
	}
	
	/** Used to get placement values after multipliers.<br>
	 * Example: <code>PixPowPlantAPI.getPlacementValue(PlacementValue.FlowerSpreadRadius, world, x, y, z, desiredValue);</code><br>
	 * @param placementType <code>PlacementValue</code> value.<br>
	 * @param world The <code>World</code> object.<br>
	 * @param x X coord of the placement.<br>
	 * @param y Y coord of the placement.<br>
	 * @param z Z coord of the placement.
	 * @param desiredValue Desired value before modifications.<br>
	 * @return Modified byte value for the placement.
	 */
	public static byte getPlacementValue( PlacementValue placementType, World world, int x, int y, int z, int desiredValue )
	{
		float value = desiredValue;
		
		for( IPlantControl plantController : plantControlers )
		{
			value *= plantController.getValueMuliplier( placementType, world, x, y, z );
		}
		
		// This uses the same rounding as the chance methods, so 8 * 1.3 = 10.4 gives 10.
		byte newValue = (byte)value;
		if( value - newValue >= 0.5F ) newValue += 1;
		return newValue;
	}
}
