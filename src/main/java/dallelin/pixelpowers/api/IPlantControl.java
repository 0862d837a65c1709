package dallelin.pixelpowers.api;

import net.minecraft.world.World;

/**
 * The Plant Controller Interface enables the controlling of Tree/Plant behavior.<br>
 * Implement this interface when creating controlling objects and register with:<br>
 * 
 * <code>PixPowPlantAPI.registerPlantController(iPlantControl);</code><br>
 */
public interface IPlantControl
{
	/** This method is called during tree events to allow control<br>
	 * The following values are made available via arguments:<br>
	 * @param eventType <code>TreeEvent</code> value.<br>
	 * @param treeType <code>TreeType</code> value of the tree involved.<br>
	 * @param world The <code>World</code> object.<br>
	 * @param x X coord of the tree center.<br>
	 * @param y Y coord of the tree center.<br>
	 * @param z Z coord of the tree center.<br>
	 * @return Float value to multiply the event chance by.<br>
	 */
	public float getChanceMuliplier( PixPowPlantAPI.TreeEvent eventType, PixPowPlantAPI.TreeType treeType, World world, int x, int y, int z );
	
	/** This method is called during other events to allow control.<br>
	 * The following values are made available via arguments:<br>
	 * @param eventType <code>PlantEvent</code> value.<br>
	 * @param world The <code>World</code> object.<br>
	 * @param x X coord of the event center.<br>
	 * @param y Y coord of the event center.<br>
	 * @param z Z coord of the event center.
	 * @return Float value to multiply the event chance by.<br>
	 */
	public float getChanceMuliplier( PixPowPlantAPI.PlantEvent eventType, World world, int x, int y, int z );
	
	/** This method is called during other events to allow control.<br>
	 * The following values are made available via arguments:<br>
	 * @param valueType <code>PlacementValue</code> value.<br>
	 * @param world The <code>World</code> object.<br>
	 * @param x X coord of the event location.<br>
	 * @param y Y coord of the event location.<br>
	 * @param z Z coord of the event location.
	 * @return Float value to multiply the subject value by.<br>
	 */
	public float getValueMuliplier( PixPowPlantAPI.PlacementValue valueType, World world, int x, int y, int z );
}
