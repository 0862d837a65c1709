/*
 * Holds one release: its name, its download URL, an optional correction revision and URL, and the
 * names of the releases it can play with. Each allowed entry may end in a side marker that limits
 * the connection to one direction. getCompatibility combines the entries of a server release and a
 * client release to decide whether they can join.
 */
package ZalraNo.Seasons.Versioning;

import java.util.Iterator;
import java.util.LinkedList;

public class Release
{
	protected static class CompatibilityData
	{
		private static final String ServerSide =  "  S";
		private static final String ClientSide =  "  C";
		
		String Version;
		boolean ClientToServer, ServerToClient;

		/**
		 * For the input 1.11 followed by two spaces and S, the trimmed text ends in the server
		 * marker, so only their clients may join my server, and Version becomes 1.11; an entry
		 * without a marker keeps its whole text and allows both directions.
		 */
		CompatibilityData(String in)
		{
			in = in.trim();
			//The side is read from the end of the string
			//Default is both sides
			if(in.endsWith(ServerSide))
			{
				ServerToClient = true;
				ClientToServer = false;
			}
			else if(in.endsWith(ClientSide))
			{
				ClientToServer = true;
				ServerToClient = false;
			}
			else
			{
				ClientToServer = true;
				ServerToClient = true;
			}
			// Three characters are cut because both markers are two spaces plus a letter.
			Version = ClientToServer && ServerToClient ? in : in.substring(0, in.length() - 3).trim();
		}
		
		protected String getVersion()
		{
			return Version;
		}
		
		protected boolean canMyClientConnectToTheirServer()
		{
			return ClientToServer;
		}
		
		protected boolean canTheirClientConnectToMyServer()
		{
			return ServerToClient;
		}	
		
		protected boolean isApplicable(Release test)
		{
			return test.getName().equals(Version);
		}
	}
	
	private String NormalDownloadURL, DerpDownloadURL;
	
	CompatibilityData[] CompatDat;

	/**
	 * Zero means no corrected edition exists; only the five-argument constructor can set a nonzero
	 * value.
	 */
	private int DerpRevision;
	private String Name;
	
	protected Release(String Name, String DownloadURL, LinkedList<String> allowedVersions)
	{
		this.Name = Name;
		DerpRevision = 0;
		int CompatSize = allowedVersions.size();
		NormalDownloadURL = DownloadURL;
		
		CompatDat = new CompatibilityData[CompatSize];
		
		Iterator<String> iter = allowedVersions.iterator();
		
		for(int cur = 0; cur < CompatSize; cur++)
		{
			CompatDat[cur] = new CompatibilityData(iter.next());
		}
	}
	
	protected Release(String Name, int Revision, String CorrectionURL, String DownloadURL, LinkedList<String> allowedVersions)
	{
		this(Name,DownloadURL,allowedVersions);
		DerpRevision = Revision;
		DerpDownloadURL = CorrectionURL;
	}
	
	protected String getURL()
	{
		return NormalDownloadURL;
	}
	
	protected String getDerpedURL()
	{
		return DerpDownloadURL;
	}
	
	public int getRevision()
	{
		return DerpRevision;
	}
	
	public boolean DidIDerpOnRelease()
	{
		return (getRevision() != 0);
	}
	
	public String getName()
	{
		return Name;
	}
	
	protected boolean isSameVersion(Release check)
	{
		boolean same = true;
		String THIS, THAT;
		THIS = getName();
		THAT = check.getName();
		if(!THIS.equals(THAT))
		{
			same = false;
		}
		return same;
	}
	
	protected boolean NewRevision(int revision)
	{
		return  getRevision() != revision;
	}
	
	/**
	 * Two references to the same object always match. Otherwise the server's own list is checked
	 * first, and when it names the client its answer stands even if the client's list would say
	 * otherwise; only after that does the client's list decide.
	 */
	protected static boolean getCompatibility(Release server, Release client)
	{
		if(server == client)
		{
			return true;
		}
		
		CompatibilityData d = server.getData(client.getName());
		if(d != null)
		{
			return d.canTheirClientConnectToMyServer();
		}
		
		d = client.getData(server.getName());
		if(d != null)
		{
			return d.canMyClientConnectToTheirServer();
		}
		
		return false;

	}
	private CompatibilityData getData(String Version)
	{
		for(CompatibilityData temp : CompatDat)
		{
			if(temp.getVersion().equals(Version))
			{
				return temp;
			}
		}
		return null;
	}
}
