// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: what both host
// programs share. It loads the mod for its side, runs the server with one world on its own
// "Server thread" (FML's server side) and reads console lines from standard input.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import net.minecraft.block.Block;
import net.minecraft.command.ICommandSender;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.SaveHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class HostConsole
{
	public static final String MOD_CLASS = "ZalraNo.Seasons.SeasonsMod";

	private final ExecutorService serverThread = Executors.newSingleThreadExecutor(new ThreadFactory()
	{
		public Thread newThread(Runnable run)
		{
			Thread thread = new Thread(run, "Server thread");
			thread.setDaemon(true);
			return thread;
		}
	});
	public MinecraftServer server;
	public WorldServer world;

	public HostConsole(Side side)
	{
		FMLCommonHandler.instance().setSide(side);
	}

	/** The client creates its Minecraft first, the dedicated server its MinecraftServer. */
	public void loadMod()
	{
		Loader.loadMod(MOD_CLASS, FMLCommonHandler.instance().getSide());
	}

	/**
	 * The server with one world in savesDir/world.
	 */
	public void createServer(final File savesDir)
	{
		onServer(new Callable<Object>()
		{
			public Object call()
			{
				FMLCommonHandler.instance().setServerThread(true);
				world = new WorldServer(new SaveHandler(savesDir, "world"), "world", new WorldProviderSurface());
				server = new MinecraftServer(world);
				return null;
			}
		});
	}

	/** The mod hears of the starting server, then of its world. */
	public void startServer()
	{
		onServer(new Callable<Object>()
		{
			public Object call()
			{
				Loader.serverStarting(server);
				MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
				return null;
			}
		});
	}

	/**
	 * Runs work on the server thread and waits for it.
	 */
	public <T> T onServer(Callable<T> work)
	{
		try
		{
			return serverThread.submit(work).get();
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
		catch (ExecutionException e)
		{
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			throw new RuntimeException(e.getCause());
		}
	}

	/** One server tick: the server tick handlers around the worlds' ticks. */
	public void serverTick()
	{
		onServer(new Callable<Object>()
		{
			public Object call()
			{
				TickRegistry.runTickStart(Side.SERVER, TickType.SERVER);
				server.tick();
				TickRegistry.runTickEnd(Side.SERVER, TickType.SERVER);
				return null;
			}
		});
	}

	/** One game tick; the client adds its own ticks. */
	public void tick()
	{
		serverTick();
	}

	/** Who typed a command: the console here, the player in the client. */
	protected ICommandSender commandSender()
	{
		return server;
	}

	/**
	 * One console line; false once the host should stop.
	 */
	public boolean handle(String line)
	{
		final String[] words = line.trim().split("\\s+");
		if (line.trim().startsWith("/"))
		{
			final String command = line.trim();
			onServer(new Callable<Object>()
			{
				public Object call()
				{
					return server.func_71187_D().func_71556_a(commandSender(), command);
				}
			});
		}
		else if (words[0].equals("tick"))
		{
			int count = words.length > 1 ? Integer.parseInt(words[1]) : 1;
			for (int i = 0; i < count; i++)
				tick();
			System.out.println("ticked " + count + ", world time " + world.func_72820_D());
		}
		else if (words[0].equals("setblock"))
		{
			onServer(new Callable<Object>()
			{
				public Object call()
				{
					return world.func_72832_d(num(words, 1), num(words, 2), num(words, 3), num(words, 4), words.length > 5 ? num(words, 5) : 0, 3);
				}
			});
		}
		else if (words[0].equals("block"))
		{
			System.out.println(onServer(new Callable<String>()
			{
				public String call()
				{
					return world.func_72798_a(num(words, 1), num(words, 2), num(words, 3)) + " " + world.func_72805_g(num(words, 1), num(words, 2), num(words, 3));
				}
			}));
		}
		else if (words[0].equals("break"))
		{
			System.out.println("drops: " + onServer(new Callable<List<ItemStack>>()
			{
				public List<ItemStack> call()
				{
					int x = num(words, 1), y = num(words, 2), z = num(words, 3);
					Block block = Block.field_71973_m[world.func_72798_a(x, y, z)];
					if (block == null)
						return null;
					List<ItemStack> drops = block.getBlockDropped(world, x, y, z, world.func_72805_g(x, y, z), 0);
					world.func_72832_d(x, y, z, 0, 0, 3);
					return drops;
				}
			}));
		}
		else if (words[0].equals("stop"))
		{
			onServer(new Callable<Object>()
			{
				public Object call()
				{
					MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
					server.stopServer();
					return null;
				}
			});
			return false;
		}
		else if (words[0].length() > 0)
			return handleOther(words);
		return true;
	}

	/** Lines only one of the programs knows. */
	protected boolean handleOther(String[] words)
	{
		System.out.println("Unknown console line: " + words[0]);
		return true;
	}

	protected static int num(String[] words, int index)
	{
		return Integer.parseInt(words[index]);
	}

	/** Reads lines until stop or the end of input. */
	public void readConsole() throws Exception
	{
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		boolean running = true;
		while (running)
		{
			line = in.readLine();
			if (line == null)
				line = "stop";
			try
			{
				running = handle(line);
			}
			catch (RuntimeException e)
			{
				System.out.println("Could not run \"" + line + "\": " + e);
			}
		}
	}

	/** The game directory from --gameDir, the working directory without it. */
	public static File gameDir(String[] args)
	{
		for (int i = 0; i + 1 < args.length; i++)
		{
			if (args[i].equals("--gameDir"))
				return new File(args[i + 1]);
		}
		return new File(".");
	}
}
