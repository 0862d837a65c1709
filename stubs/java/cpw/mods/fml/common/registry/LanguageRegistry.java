// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: stores the localized strings mods add.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

public class LanguageRegistry
{
    private static final LanguageRegistry INSTANCE = new LanguageRegistry();

    /** language -> (key -> text) */
    private final Map<String, Map<String, String>> strings = new HashMap<String, Map<String, String>>();

    public static LanguageRegistry instance()
    {
        return INSTANCE;
    }

    public void addStringLocalization(String key, String lang, String value)
    {
        Map<String, String> table = strings.get(lang);
        if (table == null)
        {
            table = new HashMap<String, String>();
            strings.put(lang, table);
        }
        table.put(key, value);
    }

    /** The text for key in lang, or null. */
    public String getStringLocalization(String key, String lang)
    {
        Map<String, String> table = strings.get(lang);
        return table == null ? null : table.get(key);
    }
}
