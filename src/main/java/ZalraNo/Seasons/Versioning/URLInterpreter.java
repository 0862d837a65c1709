/*
 * Turns the HTML between the begin and end markers into plain lines joined by %n: it cuts out that
 * span, strips non-breaking space entities, and maps paragraph and break tags to %n.
 */
package ZalraNo.Seasons.Versioning;

public class URLInterpreter
{
	public static final String Begin = "BEGIN SEASON VERSION INFORMATION";
	public static final String End = "END SEASON VERSION INFORMATION";
	
	public static final String[] Ignore = {"&nbsp;",};
	
	public static String getData(String in)
	{
		if(in==null)
		{
			return null;
		}
		// Text before the first begin marker and after the first end marker is discarded.
		String ret = in.split(Begin)[1];
		ret = ret.split(End)[0];
		return ret;
	}
	
	public static String Remove_Ignore(String in)
	{
		if(in==null)
		{
			return null;
		}
		String curret = in;
		
		for(String ignoretemp : Ignore)
		{
			String temp[] = curret.split(ignoretemp);
			curret = "";
			for(String curpart : temp)
			{
				curret += curpart;
			}
		}
		
		return curret;
	}
	
	public static String Remove(String in, String remove)
	{
		return Replace(in,remove,"");
	}
	
	public static String Replace(String in, String replace, String with)
	{
		if(in==null)
		{
			return null;
		}
		if(replace==null)
		{
			return null;
		}
		if(with==null)
		{
			return null;
		}
		return in.replace(replace, with);
	}
	
	/**
	 * The input <p>1.6.4<br>A 0</p> gives 1.6.4%nA 0%n; double breaks are replaced before single
	 * ones, so a double break yields one %n rather than two.
	 */
	public static String Interpret_P(String in)
	{
		String ret = Replace(Remove(in,"<p>"),"</p>","%n");
		
		ret = Replace(ret,"<br><br>","%n");
		
		return Replace(ret,"<br>","%n");
	}
	
	public static String Interpret(String in)
	{
		if(in==null)
		{
			return null;
		}
		String ret = getData(in);
		
		ret = Remove_Ignore(ret);
		ret = Interpret_P(ret);
		return ret;
	}
}
