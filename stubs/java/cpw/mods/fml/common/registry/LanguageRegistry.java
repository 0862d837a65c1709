// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: takes the localized strings mods add (nothing here reads them, so none are kept).
package cpw.mods.fml.common.registry;

public class LanguageRegistry
{
    private static final LanguageRegistry INSTANCE = new LanguageRegistry();

    public static LanguageRegistry instance()
    {
        return INSTANCE;
    }

    public void addStringLocalization(String key, String lang, String value)
    {
    }
}
