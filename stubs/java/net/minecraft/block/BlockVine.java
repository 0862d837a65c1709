// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: vines, coloured by the biome's foliage colour.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.ColorizerFoliage;
import net.minecraft.world.IBlockAccess;

public class BlockVine extends Block
{
    public BlockVine(int id)
    {
        super(id, Material.vine);
        setTextureName("vine");
    }

    public boolean func_71926_d()
    {
        return false;
    }

    public int func_71933_m()
    {
        return ColorizerFoliage.func_77468_c();
    }

    public int func_71889_f_(int meta)
    {
        return ColorizerFoliage.func_77468_c();
    }

    public int func_71920_b(IBlockAccess world, int x, int y, int z)
    {
        return world.func_72807_a(x, z).func_76726_l();
    }
}
