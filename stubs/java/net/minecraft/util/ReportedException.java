// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: an unchecked exception carrying a crash report.
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

public class ReportedException extends RuntimeException
{
    public ReportedException(CrashReport report)
    {
        super(report.func_71501_a(), report.func_71505_b());
    }
}
