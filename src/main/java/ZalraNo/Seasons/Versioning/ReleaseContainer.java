/*
 * Parses the releases of one Minecraft version from a shared TextBuffer, consuming lines until two
 * blank lines come in a row, and answers lookups by release name. The first release read is the
 * one returned as the latest.
 */
package ZalraNo.Seasons.Versioning;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ReleaseContainer
{
	private List<Release> versions;
	private String MinecraftVersion;
	
	protected ReleaseContainer(String MinecraftVersion, TextBuffer data)
	{
		this.MinecraftVersion = MinecraftVersion;
		
		boolean AnotherRelease = true;
		
		versions = new LinkedList<Release>();
		
		while(AnotherRelease)
		{
			//Name line. Name BUILD-NUM
			String nameLine = data.getNext().trim();
			// A blank line where a name line is expected also ends this list.
			if(nameLine.equals(""))
			{
				break;
			}
			// For the line Seasons 1.12 2, the last token gives Revision 2 and the rest is
			// rejoined with single spaces into the Name Seasons 1.12; a last token that is not a
			// number makes parseInt throw.
			String[] temp = nameLine.split(" ");
			int tempsize = temp.length -1;
			int Revision = Integer.parseInt(temp[tempsize]);
			String Name = "";
			
			String NormURL, DerpURL;
			NormURL = data.getNext().trim();
			DerpURL = null;
			//There's an extra correction URL line if the BUILD NUM is not 0
			if(Revision != 0)
				{
					DerpURL = data.getNext().trim();
				}
			
			for(int cur = 0; cur < tempsize;)
			{
				Name += temp[cur];
				cur++;
				if(cur != tempsize)
				{
					Name += ' ';
				}
			}
			//The Allowed version list
			LinkedList<String> allowedVersions = interperetAllowedVersions(data);
			versions.add(new Release(Name,Revision,DerpURL,NormURL,allowedVersions));
			
			//Check for end
			if(data.isNextEmpty())
			{
				//two blank lines in a row end this Minecraft version's list
				AnotherRelease = false;
				if(data.hasNext())
				{
					data.getNext();//absorb one of the blank lines
				}
			}
		}
	}
	
	protected Release getLatestRelease()
	{
		return versions.get(0);
	}
	
	/**
	 * Returns null when no release has exactly this name.
	 */
	protected synchronized Release getRelease(String Version)
	{
		Iterator<Release> iter = versions.iterator();
		while(iter.hasNext())
		{
			Release temp = iter.next();
			if(temp.getName().equals(Version))
			{
				return temp;
			}
		}
		return null;
	}
	
	protected String getMinecraftVersion()
	{
		return MinecraftVersion;
	}
	/**
	 * Collects trimmed lines until a blank line, which is consumed, or until the buffer ends.
	 */
	private LinkedList<String> interperetAllowedVersions(TextBuffer data)
	{
		boolean AnotherAllowed = true;
		LinkedList<String> ret = new LinkedList<String>();
		while(AnotherAllowed)
		{
			if(!data.hasNext())
			{
				AnotherAllowed = false;
			}
			else
			{
				String temp = data.getNext().trim();
				if(temp.isEmpty())
				{
					AnotherAllowed = false;
				}
				else
				{
					ret.add(temp);
				}
			}
		}
		return ret;
	}
}
