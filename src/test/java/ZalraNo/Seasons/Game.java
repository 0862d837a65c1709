package ZalraNo.Seasons;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.main.Main;
import net.minecraft.server.HostConsole;

/**
 * Starts the game as its programs do, in a new game directory: each test class runs in a JVM of
 * its own (see the pom), so a class starts one client or one dedicated server.
 */
public class Game
{
	public static File newDir()
	{
		try
		{
			return Files.createTempDirectory("seasons").toFile();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/** The client, with the integrated server and the local player "Player" in the world. */
	public static Main client(File gameDir)
	{
		return new Main(gameDir, "Player");
	}

	/** The dedicated server; its files lie relative to the working directory, as the mod keeps them. */
	public static HostConsole server()
	{
		HostConsole host = new HostConsole(Side.SERVER);
		host.createServer(new File("."));
		host.loadMod();
		host.startServer();
		return host;
	}

	/** What the game printed (chat lines start with "[CHAT] ") while run ran. */
	public static String output(Runnable run)
	{
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try
		{
			run.run();
		}
		finally
		{
			System.setOut(old);
		}
		return out.toString();
	}
}
