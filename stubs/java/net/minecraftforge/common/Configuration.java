// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a settings file in
// Forge's plain text layout, which a user can edit:
//   # Configuration file
//   category {
//       # comment
//       B:key=true
//       I:"key with spaces"=3
//       S:name=text
//   }
package net.minecraftforge.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps categories and entries in sorted maps that load and get fill and save writes back. It
 * reads only one-line key=value entries, so a list entry, which Forge writes with its values on
 * separate lines between < and >, is skipped here, whereas Forge reads it.
 */
public class Configuration
{
    private final File file;
    private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();

    public Configuration(File file)
    {
        this.file = file;
    }

    /** Reads the file, when it exists; comment lines and lines it cannot read are skipped. */
    public void load()
    {
        if (!file.isFile())
        {
            return;
        }
        try
        {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            try
            {
                Map<String, Property> category = null;
                String line;
                while ((line = in.readLine()) != null)
                {
                    line = line.trim();
                    if (line.length() == 0 || line.startsWith("#"))
                    {
                        continue;
                    }
                    if (line.endsWith("{"))
                    {
                        category = category(unquote(line.substring(0, line.length() - 1).trim()));
                    }
                    else if (line.equals("}"))
                    {
                        category = null;
                    }
                    else if (category != null && line.length() > 2 && line.charAt(1) == ':')
                    {
                        readEntry(category, line);
                    }
                }
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException("could not read " + file, e);
        }
    }

    private static void readEntry(Map<String, Property> category, String line)
    {
        Property.Type type = Property.Type.of(line.charAt(0));
        String rest = line.substring(2);
        String name;
        String value;
        if (rest.startsWith("\""))
        {
            int close = rest.indexOf('"', 1);
            if (close < 0 || close + 1 >= rest.length() || rest.charAt(close + 1) != '=')
            {
                return;
            }
            name = rest.substring(1, close);
            value = rest.substring(close + 2);
        }
        else
        {
            int eq = rest.indexOf('=');
            if (eq < 0)
            {
                return;
            }
            name = rest.substring(0, eq).trim();
            value = rest.substring(eq + 1);
        }
        category.put(name, new Property(name, value, type));
    }

    /** Writes every category and entry, creating the file's folder when needed. */
    public void save()
    {
        try
        {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.exists())
            {
                parent.mkdirs();
            }
            PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
            try
            {
                out.print("# Configuration file\n\n");
                for (Map.Entry<String, Map<String, Property>> category : categories.entrySet())
                {
                    out.print("####################\n# " + category.getKey() + "\n####################\n\n");
                    out.print(quote(category.getKey()) + " {\n");
                    for (Property prop : category.getValue().values())
                    {
                        if (prop.comment != null)
                        {
                            for (String commentLine : prop.comment.split("\r?\n"))
                            {
                                out.print("    # " + commentLine + "\n");
                            }
                        }
                        out.print("    " + prop.getType().id + ":" + quote(prop.getName()) + "=" + prop.getString() + "\n");
                    }
                    out.print("}\n\n");
                }
            }
            finally
            {
                out.close();
            }
            if (out.checkError())
            {
                throw new IOException("write failed");
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException("could not write " + file, e);
        }
    }

    public Property get(String category, String key, boolean def)
    {
        return get(category, key, Boolean.toString(def), null, Property.Type.BOOLEAN);
    }

    public Property get(String category, String key, boolean def, String comment)
    {
        return get(category, key, Boolean.toString(def), comment, Property.Type.BOOLEAN);
    }

    public Property get(String category, String key, int def)
    {
        return get(category, key, Integer.toString(def), null, Property.Type.INTEGER);
    }

    public Property get(String category, String key, int def, String comment)
    {
        return get(category, key, Integer.toString(def), comment, Property.Type.INTEGER);
    }

    public Property get(String category, String key, String def)
    {
        return get(category, key, def, null, Property.Type.STRING);
    }

    public Property get(String category, String key, String def, String comment)
    {
        return get(category, key, def, comment, Property.Type.STRING);
    }

    /** An item id entry: an int entry with that default. */
    public Property getItem(String category, String key, int defaultId)
    {
        // Gives a plain int entry with the default as it is. For a new entry whose default item id
        // is already taken, Forge's getItem looks for a free item id instead, which this stub
        // never does.
        return get(category, key, defaultId);
    }

    /** The entry, created with the default when absent; a given comment replaces the entry's. */
    private Property get(String category, String key, String def, String comment, Property.Type type)
    {
        Map<String, Property> entries = category(category);
        Property prop = entries.get(key);
        if (prop == null)
        {
            prop = new Property(key, def, type);
            entries.put(key, prop);
        }
        if (comment != null)
        {
            prop.comment = comment;
        }
        return prop;
    }

    private Map<String, Property> category(String name)
    {
        Map<String, Property> entries = categories.get(name);
        if (entries == null)
        {
            entries = new TreeMap<String, Property>();
            categories.put(name, entries);
        }
        return entries;
    }

    private static String quote(String name)
    {
        for (int i = 0; i < name.length(); i++)
        {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '-' && c != '.')
            {
                return "\"" + name + "\"";
            }
        }
        return name;
    }

    private static String unquote(String name)
    {
        if (name.length() >= 2 && name.startsWith("\"") && name.endsWith("\""))
        {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }
}
