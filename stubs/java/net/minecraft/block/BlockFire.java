// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: fire (it neither spreads nor burns out in the stand-in). Not collidable; drops nothing.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;

public class BlockFire extends Block
{
    protected BlockFire(int id)
    {
        super(id, Material.fire);
    }

    public boolean func_71926_d()
    {
        return false;
    }

    public boolean func_71935_l()
    {
        return false;
    }

    public int quantityDropped(int meta, int fortune, Random random)
    {
        return 0;
    }
}
