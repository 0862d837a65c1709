// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: tall grass (meta 0 dead bush, 1 grass, 2 fern). Coloured by the biome's grass colour;
// breaking it drops wheat seeds one time in eight.
package net.minecraft.block;

import java.util.ArrayList;

import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.world.ColorizerFoliage;
import net.minecraft.world.ColorizerGrass;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockTallGrass extends BlockFlower
{
    protected BlockTallGrass(int id)
    {
        super(id, Material.vine);
        setTextureName("tallgrass");
    }

    public int func_71933_m()
    {
        return ColorizerGrass.func_77480_a(0.5D, 1.0D);
    }

    public int func_71889_f_(int meta)
    {
        return meta == 0 ? 0xFFFFFF : ColorizerFoliage.func_77468_c();
    }

    public int func_71920_b(IBlockAccess world, int x, int y, int z)
    {
        return world.func_72805_g(x, y, z) == 0 ? 0xFFFFFF : world.func_72807_a(x, z).func_76737_k();
    }

    public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int meta, int fortune)
    {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        if (world.field_73012_v.nextInt(8) == 0)
        {
            ret.add(new ItemStack(BlockCrops.SEEDS, 1, 0));
        }
        return ret;
    }
}
