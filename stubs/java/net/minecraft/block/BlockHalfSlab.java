// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a half slab (no slab blocks exist in the stand-in; the type is there for instanceof).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public abstract class BlockHalfSlab extends Block
{
    protected BlockHalfSlab(int id, Material material)
    {
        super(id, material);
    }

    public boolean func_71926_d()
    {
        return false;
    }
}
