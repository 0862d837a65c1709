// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: flowing water.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFlowing extends BlockFluid
{
    protected BlockFlowing(int id)
    {
        super(id, Material.water);
    }
}
