// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: loads @Mod classes
// for a side and passes them FML's start-up events; the host calls loadMod, serverStarting, clientLoggedIn.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.IConnectionHandler;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet1Login;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.EventBus;

public class Loader
{
    private static final List<Object> mods = new ArrayList<Object>();

    /**
     * Loads the @Mod class named className for side (also made FMLCommonHandler's side): creates it,
     * fills its @Mod.Instance and @SidedProxy static fields, registers its @NetworkMod packet handler
     * for its channels and its connection handler, then calls its @Mod.EventHandler methods for
     * pre-init, init and post-init. Returns the mod object.
     */
    public static Object loadMod(String className, Side side)
    {
        FMLCommonHandler.instance().setSide(side);
        try
        {
            Class<?> modClass = Class.forName(className, true, Loader.class.getClassLoader());
            if (modClass.getAnnotation(Mod.class) == null)
            {
                throw new IllegalArgumentException(className + " has no @Mod annotation");
            }
            Object mod = modClass.getDeclaredConstructor().newInstance();
            for (Field field : modClass.getDeclaredFields())
            {
                if (!Modifier.isStatic(field.getModifiers()))
                {
                    continue;
                }
                field.setAccessible(true);
                if (field.getAnnotation(Mod.Instance.class) != null)
                {
                    field.set(null, mod);
                }
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null)
                {
                    String proxyName = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                    Class<?> proxyClass = Class.forName(proxyName, true, modClass.getClassLoader());
                    field.set(null, proxyClass.getDeclaredConstructor().newInstance());
                }
            }
            NetworkMod network = modClass.getAnnotation(NetworkMod.class);
            if (network != null)
            {
                registerNetwork(network);
            }
            mods.add(mod);
            fire(mod, new FMLPreInitializationEvent());
            fire(mod, new FMLInitializationEvent());
            fire(mod, new FMLPostInitializationEvent());
            return mod;
        }
        catch (InvocationTargetException e)
        {
            throw EventBus.unwrap(e);
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException("could not load mod " + className, e);
        }
    }

    private static void registerNetwork(NetworkMod network) throws ReflectiveOperationException
    {
        Object handler = null;
        if (network.packetHandler() != IPacketHandler.class)
        {
            handler = network.packetHandler().getDeclaredConstructor().newInstance();
            for (String channel : network.channels())
            {
                NetworkRegistry.instance().registerChannel((IPacketHandler) handler, channel);
            }
        }
        if (network.connectionHandler() != IConnectionHandler.class)
        {
            // One object when the same class handles both, as one class may.
            if (handler == null || handler.getClass() != network.connectionHandler())
            {
                handler = network.connectionHandler().getDeclaredConstructor().newInstance();
            }
            NetworkRegistry.instance().registerConnectionHandler((IConnectionHandler) handler);
        }
    }

    /** Fires FMLServerStartingEvent(server) at every loaded mod. */
    public static void serverStarting(MinecraftServer server)
    {
        FMLServerStartingEvent event = new FMLServerStartingEvent(server);
        for (Object mod : new ArrayList<Object>(mods))
        {
            fire(mod, event);
        }
    }

    /** The client has logged in to the (in-memory) server: every connection handler's clientLoggedIn. */
    public static void clientLoggedIn()
    {
        NetHandler netHandler = new NetHandler()
        {
        };
        INetworkManager manager = cpw.mods.fml.common.network.PacketDispatcher.MEMORY_CONNECTION;
        NetworkRegistry.instance().clientLoggedIn(netHandler, manager, new Packet1Login());
    }

    /** Calls each @Mod.EventHandler method of the mod whose one parameter takes this event. */
    private static void fire(Object mod, Object event)
    {
        EventBus.dispatch(mod, Mod.EventHandler.class, event);
    }
}
