/*
 * Reads the page until a line that contains the begin marker and interprets only that line, so all
 * of the version data must sit on it; a read error gives null.
 */
package ZalraNo.Seasons.Versioning;

import java.io.BufferedReader;
import java.io.IOException;

public class URLIL extends URLInterpreter
{
	public static String getAndInterpret(BufferedReader in)
	{
		String temp = "";
		String ret = "";
		while(!temp.contains(Begin))
		{
			try {
				temp = in.readLine();
			} catch (IOException e) {
				return null;
			}
		}
		ret += temp;
		return Interpret(ret) + "%n";
	}
}
