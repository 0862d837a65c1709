/*
 * Fetches the version list from a web page, falling back to a doubly gzip-compressed copy saved on
 * disk, and parses it into one ReleaseContainer per Minecraft version. load tries the page first;
 * a page that parses is then written back to the save file, and a failure on that path drops to
 * reading the file instead. The parsed list in versions is shared by every lookup method, and
 * those methods read it without checking it, so they need a load that succeeded first. The first
 * container, and within each container the first release, are treated as the newest.
 */
package ZalraNo.Seasons.Versioning;

import ZalraNo.Seasons.SeasonsMod;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.minecraft.src.ModLoader;

public class Manager
{
	/**
	 * Ordered as in the data, with index 0 the newest Minecraft version; every parse replaces it.
	 */
	List<ReleaseContainer> versions;
	
	Manager()
	{
		
	}
	
	/**
	 * Returns true when the page was parsed, otherwise whatever loadFromFile reports.
	 */
	protected boolean load(File savefile)
	{
		//loadFromURL returns true when the website could not be used; fall back to the saved file
		if(loadFromURL(savefile))
			return loadFromFile(savefile);
		
		return true;
	}
	
	/**
	 * Returns true on failure and false on success, so that load can chain to the file.
	 */
	private boolean loadFromURL(File savefile)
	{
		try {
			URL versionPage = new URL("http://versioning.example/seasonsmodversioning");
	        URLConnection connection = versionPage.openConnection();
	        String data;
	        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream())))
	        {
	        	data = URLIL.getAndInterpret(in);
	        }
	        // A page that could not be read or interpreted falls back to the file.
	        if(data == null)
	        	return true;
	        if(data.isEmpty())
	        	return true;
	        // Parsing comes before saving, so text whose parse throws is not written over the
	        // previous file.
	        loadVersions(new TextBuffer(data));
	        if(writeToFile(data,savefile))
	        {
	        	ModLoader.getLogger().info("Seasons: successfully obtained version information and saved it to file");
	        }
	        else
	        {
	        	ModLoader.getLogger().info("Seasons: could not save obtained version information");
	        }
		}
		catch(MalformedURLException e)
		{
			String error = "Seasons: Sample_Author did not format the versioning URL correctly. Please tell him (me)";
			ModLoader.getLogger().severe(error);
			if(SeasonsMod.proxy.isLoggingReady())
			{
				SeasonsMod.proxy.logAndDisplay_severe(error);
			}
			return true;
		}
		catch(IOException e)
		{
			String error = "Seasons: Could not access version website.";
			ModLoader.getLogger().info(error);
			if(SeasonsMod.proxy.isLoggingReady())
			{
				SeasonsMod.proxy.logAndDisplay(error);
			}
			return true;
		}
		catch(NullPointerException e)
		{
			String error = "Seasons: The Version website changed it's php again. Please tell Sample_Author immediately";
			ModLoader.getLogger().info(error);
			if(SeasonsMod.proxy.isLoggingReady())
			{
				SeasonsMod.proxy.logAndDisplay_severe(error);
			}
			return true;
		}
		return false;
	}
	
	private boolean writeToFile(String save, File savefile)
	{
		// The %n tokens become real line breaks on disk; split drops trailing empty segments, and
		// no newline follows the last line.
		String[] savelines = save.split("%n");
		// Two nested gzip layers, which loadFromFile must unwrap in the same number to read the
		// data back.
		try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new GZIPOutputStream(new GZIPOutputStream(new FileOutputStream(savefile)))))) {
			for(int line = 0; line < savelines.length;)
			{
				out.write(savelines[line]);
				line++;
				if(line < savelines.length)
				{
					out.newLine();
				}
			}
		} catch (IOException e) {
			ModLoader.getLogger().warning("Seasons: Could not save obtained version information to file.");
			ModLoader.getLogger().warning(e.toString());
			return false;
		}
		return true;
	}
	
	private boolean loadFromFile(File savefile)
	{
		BufferedReader in = null;
		try
		{
			in = new BufferedReader(new InputStreamReader(new GZIPInputStream(new GZIPInputStream(new FileInputStream(savefile)))));
		}
		catch(IOException e)
		{
			return false;
		}
		catch(Exception e)
		{
			if(savefile.exists())
			{
				savefile.delete();
			}
			return false;
		}
		String data = "";
		String temp = "";
		// Rebuilds the file as one string with %n after every line, the same form the page text
		// has.
		while(temp != null)
		{
			try {
				temp = in.readLine();
			} catch (IOException e1) {
				try {
					in.close();
				} catch (IOException e2) { }
				return false;
			}
			if(temp != null)
				data += temp + "%n";
		}
		// Re-splitting and rejoining drops the final %n and any trailing blank lines, so lines a,
		// b and an empty one give a%nb%n%n and then a%nb.
		String[] store = data.split("%n");
		data = "";
		int size = store.length;
		for(int i = 0; i < size;)
		{
			data += store[i];
			i++;
			if(i < size)
			{
				data += "%n";
			}
		}
		try {
			in.close();
		} catch (IOException e) {
			return false;
		}
		// An empty file counts as no data.
		if(data.equals(""))
		{
			return false;
		}
		try
		{
			loadVersions(new TextBuffer(data));
		}
		catch(Throwable e)
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Expects a title line, then one or more Minecraft version lines, each followed by releases
	 * that ReleaseContainer consumes from the same buffer, up to and including their closing blank
	 * lines.
	 */
	private void loadVersions(TextBuffer data)
	{
		boolean AnotherVersion = true;
		// A new list on each call, so a later parse replaces whatever an earlier attempt left.
		versions = new LinkedList<ReleaseContainer>();
		data.getNext();//Blank out the title name of the versions list
		while(AnotherVersion)
		{
			//Get the Minecraft Version for the next sublist
			String MinecraftVersion = data.getNext().trim();
			//Create the sublist and add it to the full list
			versions.add(new ReleaseContainer(MinecraftVersion, data));
			//Do we have another Minecraft version?
			if(!data.hasNext())
			{
				AnotherVersion = false;
			}
		}
	}
	
	protected synchronized Release getVersion(String MinecraftVersion, String ReleaseVersion)
	{
		return getMinecraftVersionReleaseList(MinecraftVersion).getRelease(ReleaseVersion);
	}
	
	/**
	 * Linear scan by exact string match; returns null when no container has that version.
	 */
	synchronized ReleaseContainer  getMinecraftVersionReleaseList(String MinecraftVersion)
	{
		Iterator<ReleaseContainer> iter = Collections.unmodifiableList(versions).iterator();
		while(iter.hasNext())
		{
			ReleaseContainer temp = iter.next();
			if(temp.getMinecraftVersion().equals(MinecraftVersion))
			{
				return temp;
			}
		}
		return null;
	}
	
	/**
	 * Looks up both release names in the same Minecraft version's list and lets
	 * Release.getCompatibility decide; the container is used without a null check, so the version
	 * must be present.
	 */
	protected synchronized boolean CanConnect(String MinecraftVersion, String Server, String Client)
	{
		ReleaseContainer VersionReleases = getMinecraftVersionReleaseList(MinecraftVersion);
		Release ServerRelease = VersionReleases.getRelease(Server);
		Release ClientRelease = VersionReleases.getRelease(Client);
		return Release.getCompatibility(ServerRelease, ClientRelease);
	}
	
	/**
	 * Newest release of the newest Minecraft version, taken from the first entry of both lists.
	 */
	protected Release getLatestLatestRelease()
	{
		return versions.get(0).getLatestRelease();
	}
	
	protected String getLatestLatestMinecraftRelease()
	{
		return versions.get(0).getMinecraftVersion();
	}
	
	protected synchronized Release getLatestMinecraftVersionRelease(String MinecraftVersion)
	{
		return getMinecraftVersion(MinecraftVersion).getLatestRelease();
	}
	
	/**
	 * Same scan as getMinecraftVersionReleaseList, returning null when nothing matches.
	 */
	protected synchronized ReleaseContainer getMinecraftVersion(String MinecraftVersion)
	{
		Iterator<ReleaseContainer> iter = Collections.unmodifiableList(versions).iterator();
		while(iter.hasNext())
		{
			ReleaseContainer temp = iter.next();
			if(temp.getMinecraftVersion().equals(MinecraftVersion))
			{
				return temp;
			}
		}
		return null;
	}
	
	/**
	 * The running copy's own release, found by fixed Minecraft and release names; callers work
	 * only if the loaded data holds both.
	 */
	protected synchronized Release getLatestThisRelease()
	{
		return getMinecraftVersion("1.6.4").getRelease("1.12");
	}
}
