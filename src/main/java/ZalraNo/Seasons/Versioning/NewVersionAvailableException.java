/*
 * A checked exception carrying a heading and a body, which, when printed to a PrintWriter, shows
 * those two lines instead of a stack trace.
 */
package ZalraNo.Seasons.Versioning;

import java.io.PrintWriter;

public class NewVersionAvailableException extends Exception
{
	String heading, body;
	NewVersionAvailableException(String heading, String body)
	{
		this.heading = heading;
		this.body = body;
	}
	@Override
    public void printStackTrace(PrintWriter writer)
    {
		writer.append(heading);
		writer.println();
		writer.append(body);
		writer.println();
    }
}
