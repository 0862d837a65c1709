// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a living creature (mobs and animals).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
    public EntityLiving(World world)
    {
        super(world);
    }
}
