/*
 * Checks the update notifier against a local version site: the lines it shows in game and logs,
 * the double-gzipped file it saves and falls back to, the text it pulls from the page, and the
 * compatibility rule between releases. start routes all HTTP through the local site by setting the
 * JVM's proxy properties, so the notifier's requests reach it whatever host they name. The site is
 * stopped before the tests run, so later reads have to fall back to the saved file.
 */
package ZalraNo.Seasons.Versioning;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import ZalraNo.Seasons.Game;
import ZalraNo.Seasons.SeasonsMod;
import net.minecraft.client.main.Main;
import versionsite.VersionSite;

public class VersionCheckTest
{
	static final String FORUM = "http://www.minecraftforum.net/topic/1482770- or from http://downloads.example/seasons/";
	/**
	 * The three lines expected from the site's page; start waits until the last one appears in
	 * chat.
	 */
	static final String[] SAMPLE = {
		"The Seasons Mod has updated to a newer version of Minecraft (1.7.2), and the newest version is called 1.13 . It can be downloaded from " + FORUM + "1.13",
		"There is an update to the Seasons Mod for the same version of Minecraft available. It is 1.12.1 . This version can be downloaded from " + FORUM + "1.12.1",
		"There is a newer edition of this release of The Seasons Mod. It is very important to update to this new edition, as it fixes critical problems. It can be downloaded ad-free from http://downloads.example/seasons/1.12-corrected"};
	static final String LATEST = "<Seasons> As far as the detector can tell, you are using the latest version.";
	static final String REMIND = "<Seasons> Remember, if you find a bug, report it at http://www.minecraftforum.net/topic/1482770-";
	/**
	 * Messages logged to the 'ModLoader' logger, collected by the handler added in start.
	 */
	static final List<String> log = new ArrayList<String>();
	/**
	 * Output captured from every tick in start.
	 */
	static String ticked = "";

	/**
	 * The client starts with the proxy pointed at the version site and ticks until the update
	 * thread's first run has been shown in game, then a while longer; the site is then taken down.
	 */
	@BeforeClass
	public static void start() throws Exception
	{
		// Port 0 lets the system pick a free port, which is read back from the server's address.
		HttpServer site = VersionSite.start(0, new File("stubs/versionsite/page.html"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + site.getAddress().getPort());
		Logger.getLogger("ModLoader").addHandler(new Handler()
		{
			public void publish(LogRecord record) { log.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		});
		Main game = Game.client(Game.newDir());
		// Up to 500 rounds of 10 ms wait for the update thread; the 20 extra ticks afterwards give
		// any repeated line a chance to show.
		for (int i = 0; i < 500 && !ticked.contains(SAMPLE[2]); i++)
		{
			Thread.sleep(10);
			ticked += Game.output(game::tick);
		}
		for (int i = 0; i < 20; i++)
			ticked += Game.output(game::tick);
		site.stop(0);
	}

	@Test
	public void updateThreadShowsTheLinesInGameOnce()
	{
		for (String line : SAMPLE)
			assertEquals(ticked, 1, ticked.split(java.util.regex.Pattern.quote("[CHAT] " + line + "\n"), -1).length - 1);
	}

	static String[] check(File savefile)
	{
		return new UpdateNotifier().updateVersioningInfo(savefile).getNotificationString();
	}

	@Test
	public void siteThenSavedFileThenNeither() throws Exception
	{
		assertTrue(log.toString(), log.containsAll(Arrays.asList(SAMPLE)));
		File saved = SeasonsMod.getSavedVersionDataFile();
		// The saved file is gzip inside gzip, so it is unwrapped twice.
		String text = new String(new GZIPInputStream(new GZIPInputStream(new FileInputStream(saved))).readAllBytes());
		assertTrue(text, text.startsWith("Seasons Mod versions\n1.7.2\n1.13 0\nhttp://downloads.example/seasons/1.13\n1.7.2\n\n\n1.6.4\n"));
		assertTrue(text.endsWith("\n1.6.4\n1.6.2  C"));

		// the site is down: what init does again reads Seasons.wpvd
		UpdateNotifications again = new UpdateNotifications();
		// Passes here because the saved file still exists, and it gives the same three lines the
		// site did.
		assertTrue(again.getInformation());
		assertArrayEquals(SAMPLE, UpdateNotifier.getInstance().getNotificationString());
		// the file gives back the releases as saved
		assertEquals(2, UpdateNotifier.getInstance().manager.getVersion("1.6.4", "1.12").CompatDat.length);

		assertTrue(saved.delete());
		// With neither the site nor the file available, getInformation fails and leaves a single
		// error line.
		assertFalse(new UpdateNotifications().getInformation());
		assertArrayEquals(new String[] {"Seasons: Could not access version website nor open any saved version information"},
				UpdateNotifier.getInstance().getNotificationString());
	}

	static File save(String lines) throws Exception
	{
		File file = File.createTempFile("versions", ".wpvd");
		// Written with the same two gzip layers the notifier reads.
		OutputStream out = new GZIPOutputStream(new GZIPOutputStream(new FileOutputStream(file)));
		out.write(lines.getBytes());
		out.close();
		return file;
	}

	@Test
	public void notificationLines() throws Exception
	{
		// this build is the newest: the reminder follows
		assertArrayEquals(new String[] {LATEST, REMIND}, check(save("T\n1.6.4\n1.12 0\nu\n1.6.4\n\n1.11 0\nv")));
		// a correction edition alone still gets the reminder
		String[] lines = check(save("T\n1.6.4\n1.12 3\nu\nhttp://fixed\n1.6.4"));
		assertEquals(2, lines.length);
		assertTrue(lines[0].endsWith("ad-free from http://fixed"));
		assertEquals(REMIND, lines[1]);

		// a page cut off while it is read: the saved file answers
		ServerSocket site = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			try (Socket each = site.accept())
			{
				each.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n40\r\n<p>BEGIN SEASON".getBytes());
			}
			catch (IOException e) {}
		}).start();
		// The proxy port is pointed at this socket and restored in finally, so the socket's port
		// does not leak into later code.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "" + site.getLocalPort());
		try
		{
			assertArrayEquals(new String[] {LATEST, REMIND}, check(save("T\n1.6.4\n1.12 0\nu\n1.6.4")));
		}
		finally
		{
			System.setProperty("http.proxyPort", port);
			site.close();
		}
	}

	@Test
	public void pageText()
	{
		// Only the text between the markers is kept: a paragraph end or a line break becomes %n
		// and &nbsp; is dropped. Two <br> in a row give a single %n, so a, b, c and d each end up
		// followed by one %n.
		String line = "<p>x BEGIN SEASON VERSION INFORMATION<p>a</p>b&nbsp;<br><br>c<br>d</p>END SEASON VERSION INFORMATION</p>";
		assertEquals("a%nb%nc%nd%n", URLInterpreter.Interpret(line));
	}

	static Release release(String name, String... allowed)
	{
		// The allowed names are copied into a LinkedList so the release gets a list it can modify.
		return new Release(name, "u", new LinkedList<String>(Arrays.asList(allowed)));
	}

	@Test
	public void compatibility()
	{
		Release a = release("1.12", "1.6.2  C", "1.5  C"), b = release("1.6.2", "1.12");
		Release d = release("1.5"), e = release("1.4"), f = release("1.3", "1.12  S");
		// A release checked against itself passes.
		assertTrue(Release.getCompatibility(a, a));
		// the server's own entry wins: "  C" lets only its clients go the other way
		assertFalse(Release.getCompatibility(a, b));
		assertTrue(Release.getCompatibility(b, a));
		// no entry on the server: the client's list answers
		assertTrue(Release.getCompatibility(d, a));
		assertFalse(Release.getCompatibility(e, a));
		// f names 1.12 with '  S' and passes with f first. With a first it fails, since a names no
		// 1.3 and f's '  S' entry does not make up for it.
		assertTrue(Release.getCompatibility(f, a));
		assertFalse(Release.getCompatibility(a, f));
	}
}
