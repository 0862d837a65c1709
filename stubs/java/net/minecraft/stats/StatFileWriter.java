// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the client's record of its stats and achievements. In memory; with a file, one line
// "statId=value" per stat, read at construction and written on each change. A stat id in the file that no
// registered stat has yet is put in StatList.oneShotStats as a StatPlaceholder, as the game does.
package net.minecraft.stats;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.stats.StatPlaceholder;

public class StatFileWriter
{
    private final Map<Integer, Integer> values = new LinkedHashMap<Integer, Integer>();
    private final File file;

    /** A record kept in memory only. */
    public StatFileWriter()
    {
        this(null);
    }

    /** A record kept in that file (read now if it exists). */
    public StatFileWriter(File file)
    {
        this.file = file;
        if (file != null && file.exists())
        {
            try
            {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null)
                {
                    int eq = line.indexOf('=');
                    if (eq > 0)
                    {
                        Integer id = Integer.valueOf(line.substring(0, eq).trim());
                        values.put(id, Integer.valueOf(line.substring(eq + 1).trim()));
                        if (!StatList.oneShotStats.containsKey(id))
                        {
                            StatList.oneShotStats.put(id, new StatPlaceholder(id.intValue()));
                        }
                    }
                }
                reader.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /** Adds amount to a stat (an achievement is unlocked once it has a value) and saves. */
    public void addStat(StatBase stat, int amount)
    {
        Integer id = Integer.valueOf(stat.field_75975_e);
        Integer old = values.get(id);
        values.put(id, Integer.valueOf((old == null ? 0 : old.intValue()) + amount));
        save();
    }

    /** hasAchievementUnlocked */
    public boolean func_77443_a(Achievement achievement)
    {
        return values.containsKey(Integer.valueOf(achievement.field_75975_e));
    }

    private void save()
    {
        if (file == null)
        {
            return;
        }
        try
        {
            PrintWriter out = new PrintWriter(new FileWriter(file));
            for (Map.Entry<Integer, Integer> e : values.entrySet())
            {
                out.println(e.getKey() + "=" + e.getValue());
            }
            out.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
