// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a player on the server.
package net.minecraft.entity.player;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer
{
    /** mcServer */
    public final MinecraftServer field_71133_b;

    public EntityPlayerMP(MinecraftServer server, World world, String username)
    {
        super(world, username);
        field_71133_b = server;
    }
}
