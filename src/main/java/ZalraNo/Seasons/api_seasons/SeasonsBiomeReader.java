/*
 * Replaces BiomeHelper's reader when it is built. For the world overloads, temperature calls
 * getFloatTemperature(world) on the object world.func_72807_a returns for x, z, so the result can
 * depend on the world. The Default overloads call getFloatTemperatureDefault() on that object.
 * Moisture and the client methods read the same fields as the base class. Every method ignores y
 * and ticks.
 */
package ZalraNo.Seasons.api_seasons;

import ZalraNo.Seasons.api.BiomeHelper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class SeasonsBiomeReader extends BiomeHelper {

	/**
	 * Each construction makes this object the shared biome reader.
	 */
	protected SeasonsBiomeReader() {
		biomeInfoReader = this;
	}

	@Override
	public float getFloatTemperature(World world, int x, int y, int z) {
		// Passing the world lets the reading take that world's state into account.
		return world.func_72807_a(x, z).getFloatTemperature(world);
	}
	@Override
	public float getFloatTemperatureDefault(World world, int x, int y, int z) {
		// Gives the reading without the world, for comparison with the world-aware value.
		return world.func_72807_a(x, z).getFloatTemperatureDefault();
	}
	@SideOnly(Side.CLIENT)
	public float getFloatTemperature_Client(int x, int y, int z) {
		// Reads func_76743_j on the client world directly rather than going through the
		// world-aware overload, so the client value equals the base class's.
		return Minecraft.func_71410_x().field_71441_e.func_72807_a(x, z).func_76743_j();
	}
	
	@Override
	public float getFloatTemperature(World world, int x, int y, int z, float ticks) {
		return world.func_72807_a(x, z).getFloatTemperature(world);
	}
	@Override
	public float getFloatTemperatureDefault(World world, int x, int y, int z, float ticks) {
		return world.func_72807_a(x, z).getFloatTemperatureDefault();
	}
	@SideOnly(Side.CLIENT)
	public float getFloatTemperature_Client(int x, int y, int z, float ticks) {
		return Minecraft.func_71410_x().field_71441_e.func_72807_a(x, z).func_76743_j();
	}

	@Override
	public float getFloatMoisture(World world, int x, int y, int z) {
		// Moisture is the same as in the base class; only temperature changes here.
		return world.func_72807_a(x, z).func_76727_i();
	}
	@Override
	public float getFloatMoistureDefault(World world, int x, int y, int z) {
		return world.func_72807_a(x, z).func_76727_i();
	}
	@SideOnly(Side.CLIENT)
	public float getFloatMoisture_Client(int x, int y, int z) {
		return Minecraft.func_71410_x().field_71441_e.func_72807_a(x, z).func_76727_i();
	}
	
	@Override
	public float getFloatMoisture(World world, int x, int y, int z, float ticks) {
		return world.func_72807_a(x, z).func_76727_i();
	}
	@Override
	public float getFloatMoistureDefault(World world, int x, int y, int z, float ticks) {
		return world.func_72807_a(x, z).func_76727_i();
	}
	@SideOnly(Side.CLIENT)
	public float getFloatMoisture_Client(int x, int y, int z, float ticks) {
		return Minecraft.func_71410_x().field_71441_e.func_72807_a(x, z).func_76727_i();
	}

	
}
