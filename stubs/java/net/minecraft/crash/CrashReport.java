// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a crash report: a description and its cause.
package net.minecraft.crash;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReport
{
    private final String description;
    private final Throwable cause;

    public CrashReport(String description, Throwable cause)
    {
        this.description = description;
        this.cause = cause;
    }

    /** getDescription */
    public String func_71501_a()
    {
        return description;
    }

    /** getCrashCause */
    public Throwable func_71505_b()
    {
        return cause;
    }

    /** getCompleteReport: the description and the cause's stack trace. */
    public String func_71502_e()
    {
        StringWriter out = new StringWriter();
        out.write("---- Minecraft Crash Report ----\n");
        out.write("Description: " + description + "\n\n");
        if (cause != null)
        {
            cause.printStackTrace(new PrintWriter(out));
        }
        return out.toString();
    }
}
