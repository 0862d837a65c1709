// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: still water.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockStationary extends BlockFluid
{
    protected BlockStationary(int id)
    {
        super(id, Material.water);
    }
}
