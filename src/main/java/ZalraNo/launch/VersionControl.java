package ZalraNo.launch;

/**
 * Mod files are matched against WPLClassTransformer.MCVersion, not against version here.
 */
public class VersionControl 
{
    /**
     * the version of the MineCraft Game
     */
    public static final String version = "1.6.4";
    
    public static final boolean tryForgeDeobfuscation=false;
    
    public static final String build="0.9";
}
