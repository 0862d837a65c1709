/*
 * Gives the default temperature and moisture readings for a block position, and SeasonsBiomeReader
 * replaces it. Every reading ignores y and ticks and reads only the object world.func_72807_a
 * returns for column x, z. Temperature comes from func_76743_j and moisture from func_76727_i on
 * that object. The Default variants give the same values as the plain ones. The _Client variants
 * use the client world and then call the matching world overload, so an override of that overload
 * is used too.
 */
package ZalraNo.Seasons.api;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class BiomeHelper {

	/**
	 * Shared reader that callers go through; a subclass constructor can reassign it.
	 */
	public static BiomeHelper biomeInfoReader = new BiomeHelper();

	public float getFloatTemperature(World world, int x, int y, int z) {
		return world.func_72807_a(x, z).func_76743_j();
	}
	public float getFloatTemperatureDefault(World world, int x, int y, int z) {
		return world.func_72807_a(x, z).func_76743_j();
	}
	@SideOnly(Side.CLIENT)
	public float getFloatTemperature_Client(int x, int y, int z) {
		return getFloatTemperature(Minecraft.func_71410_x().field_71441_e, x, y, z);
	}
	public float getFloatTemperature(World world, int x, int y, int z, float ticks) {
		return world.func_72807_a(x, z).func_76743_j();
	}
	public float getFloatTemperatureDefault(World world, int x, int y, int z, float ticks) {
		return world.func_72807_a(x, z).func_76743_j();
	}
	@SideOnly(Side.CLIENT)
	public float getFloatTemperature_Client(int x, int y, int z, float ticks) {
		return getFloatTemperature(Minecraft.func_71410_x().field_71441_e, x, y, z, ticks);
	}

	public float getFloatMoisture(World world, int x, int y, int z) {
		return world.func_72807_a(x, z).func_76727_i();
	}
	public float getFloatMoistureDefault(World world, int x, int y, int z) {
		return world.func_72807_a(x, z).func_76727_i();
	}
	@SideOnly(Side.CLIENT)
	public float getFloatMoisture_Client(int x, int y, int z) {
		return getFloatMoisture(Minecraft.func_71410_x().field_71441_e, x, y, z);
	}
	public float getFloatMoisture(World world, int x, int y, int z, float ticks) {
		return world.func_72807_a(x, z).func_76727_i();
	}
	public float getFloatMoistureDefault(World world, int x, int y, int z, float ticks) {
		return world.func_72807_a(x, z).func_76727_i();
	}
	@SideOnly(Side.CLIENT)
	public float getFloatMoisture_Client(int x, int y, int z, float ticks) {
		return getFloatMoisture(Minecraft.func_71410_x().field_71441_e, x, y, z, ticks);
	}
	
}
