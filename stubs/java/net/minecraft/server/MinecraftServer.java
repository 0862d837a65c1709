// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the server (integrated or
// dedicated). Made with its world; the newest one made is the current server
// (func_71276_C). tick() runs one game tick of its worlds (the host program calls FML's tick handlers around
// it); stopServer() saves them and posts their unload. It is the console command sender: it may run every command, and what it is
// told is printed to standard output. Command permission of players: the names in its op list (addOp).
package net.minecraft.server;

import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class MinecraftServer implements ICommandSender
{
    private static MinecraftServer mcServer;

    /** worldServers: the loaded worlds */
    public WorldServer[] field_71305_c;
    /** the server's host name or address (null: none, as for the integrated server) */
    public String hostname;
    private final ServerCommandManager commandManager = new ServerCommandManager(this);
    private final Set<String> ops = new HashSet<String>();
    private boolean serverStopped;

    public MinecraftServer(WorldServer world)
    {
        field_71305_c = new WorldServer[] {world};
        mcServer = this;
    }

    /**
     * The dedicated server program: the mod's server side, one world, commands at the console. Run it
     * in the game directory: the mod keeps config/ and the world's folder relative to it, as on a
     * real server.
     */
    public static void main(String[] args) throws Exception
    {
        HostConsole host = new HostConsole(Side.SERVER);
        host.createServer(new File("."));
        host.loadMod();
        host.startServer();
        host.readConsole();
    }

    /** getServer: the current server (null before one is made) */
    public static MinecraftServer func_71276_C()
    {
        return mcServer;
    }

    /** getCommandManager */
    public ServerCommandManager func_71187_D()
    {
        return commandManager;
    }

    /** One game tick: each world ticks. */
    public void tick()
    {
        for (WorldServer world : field_71305_c)
        {
            if (world != null)
            {
                world.tick();
            }
        }
    }

    /** stopServer: saves the worlds (level.dat) and posts their unload; the server is stopped afterwards. */
    public void stopServer()
    {
        for (WorldServer world : field_71305_c)
        {
            if (world != null)
            {
                world.saveLevel();
                MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
            }
        }
        serverStopped = true;
    }

    /** isServerStopped */
    public boolean func_71241_aa()
    {
        return serverStopped;
    }

    /** logInfo */
    public void func_71244_g(String message)
    {
        System.out.println("[INFO] " + message);
    }

    /** logSevere */
    public void func_71201_j(String message)
    {
        System.out.println("[SEVERE] " + message);
    }

    /** getHostname (may be null) */
    public String func_71277_t()
    {
        return hostname;
    }

    /** getServerHostname */
    public String func_71211_k()
    {
        return hostname;
    }

    // ---- ops ----

    public void addOp(String username)
    {
        ops.add(username.toLowerCase());
    }

    public boolean isOp(String username)
    {
        return username != null && ops.contains(username.toLowerCase());
    }

    // ---- the console as a command sender ----

    public String func_70005_c_()
    {
        return "Server";
    }

    public void func_70006_a(ChatMessageComponent message)
    {
        System.out.println(message.toString());
    }

    public boolean func_70003_b(int level, String commandName)
    {
        return true;
    }
}
