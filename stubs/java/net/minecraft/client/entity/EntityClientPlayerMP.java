// Stand-in for the game host (Minecraft 1.6.4), not the real class: the client's own player; its stats
// and achievements go to the client's StatFileWriter (Minecraft.field_71413_E).
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.stats.StatBase;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayer
{
    public EntityClientPlayerMP(World world, String username)
    {
        super(world, username);
    }

    /** addStat */
    public void func_71064_a(StatBase stat, int amount)
    {
        if (stat != null)
        {
            Minecraft.func_71410_x().field_71413_E.addStat(stat, amount);
        }
    }
}
