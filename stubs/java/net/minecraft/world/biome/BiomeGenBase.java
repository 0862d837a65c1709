// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a biome: name, temperature, rainfall and the colours that follow from them.
// The list holds plains 1, desert 2 (hot: above 1.75), forest 4, taiga 5 (cold: below 0.15), hell 8 (hot),
// ice plains 12 (cold), jungle 21.
package net.minecraft.world.biome;

import ZalraNo.Seasons.ClientWorld;
import ZalraNo.Seasons.CommonProxy;
import ZalraNo.Seasons.SeasonsMod;

import net.minecraft.world.ColorizerFoliage;
import net.minecraft.world.ColorizerGrass;
import net.minecraft.world.World;

public class BiomeGenBase
{
    /** biomeList */
    public static final BiomeGenBase[] field_76773_a = new BiomeGenBase[256];

    public static final BiomeGenBase plains = new BiomeGenBase(1).func_76735_a("Plains").func_76732_a(0.8F, 0.4F);
    public static final BiomeGenBase desert = new BiomeGenBase(2).func_76735_a("Desert").func_76732_a(2.0F, 0.0F);
    public static final BiomeGenBase forest = new BiomeGenBase(4).func_76735_a("Forest").func_76732_a(0.7F, 0.8F);
    public static final BiomeGenBase taiga = new BiomeGenBase(5).func_76735_a("Taiga").func_76732_a(0.05F, 0.8F);
    public static final BiomeGenBase hell = new BiomeGenBase(8).func_76735_a("Hell").func_76732_a(2.0F, 0.0F);
    public static final BiomeGenBase icePlains = new BiomeGenBase(12).func_76735_a("Ice Plains").func_76732_a(0.0F, 0.5F);
    public static final BiomeGenBase jungle = new BiomeGenBase(21).func_76735_a("Jungle").func_76732_a(1.2F, 0.9F);

    /** biomeName */
    public String field_76791_y;
    /** temperature, rainfall */
    public float field_76750_F = 0.5F;
    public float field_76751_G = 0.5F;

    public BiomeGenBase(int id)
    {
        field_76773_a[id] = this;
    }

    /** setBiomeName */
    public BiomeGenBase func_76735_a(String name)
    {
        field_76791_y = name;
        return this;
    }

    /** setTemperatureRainfall */
    public BiomeGenBase func_76732_a(float temperature, float rainfall)
    {
        field_76750_F = temperature;
        field_76751_G = rainfall;
        return this;
    }

    /** getFloatTemperature */
    public float func_76743_j()
    {
        return field_76750_F;
    }

    /**
     * getFloatRainfall; as in the game with the mod installed inside it, the first call throws once
     * for InstallationManager.checkInstallation to see the edited class.
     */
    public float func_76727_i()
    {
        if (ZalraNo.Seasons.InstallationManager.throwException())
        {
            throw new RuntimeException("Seasons: installation check");
        }
        return field_76751_G;
    }

    /**
     * the temperature in a world (the project's edited BiomeGenBase): the season's, from the client's
     * season data in the client's world and from that world's season settings in a server's
     */
    public float getFloatTemperature(World world)
    {
        ClientWorld seasons = world.field_72995_K ? SeasonsMod.clientworld : CommonProxy.worldData.getSettings(world);
        return seasons.getNewTemp(this, field_76750_F);
    }

    /** the biome's own temperature (the project's edited BiomeGenBase) */
    public float getFloatTemperatureDefault()
    {
        return field_76750_F;
    }

    /** getBiomeGrassColor */
    public int func_76737_k()
    {
        return ColorizerGrass.func_77480_a(clamp(field_76750_F), clamp(field_76751_G));
    }

    /** getBiomeFoliageColor */
    public int func_76726_l()
    {
        return ColorizerFoliage.func_77470_a(clamp(field_76750_F), clamp(field_76751_G));
    }

    /** the vine colour (the project's edited BiomeGenBase): the biome's foliage colour */
    public int getBiomeVineColor()
    {
        return func_76726_l();
    }

    private static double clamp(float value)
    {
        return Math.max(0.0F, Math.min(1.0F, value));
    }

    public String toString()
    {
        return field_76791_y;
    }
}
