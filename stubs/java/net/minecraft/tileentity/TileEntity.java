// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a block's extra data at a position.
package net.minecraft.tileentity;

import net.minecraft.world.World;

public class TileEntity
{
    /** worldObj */
    protected World field_70331_k;
    /** xCoord, yCoord, zCoord */
    public int field_70329_l;
    public int field_70330_m;
    public int field_70327_n;

    /** getWorldObj */
    public World func_70314_l()
    {
        return field_70331_k;
    }
}
