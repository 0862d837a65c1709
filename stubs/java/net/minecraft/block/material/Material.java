// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: what a block is made of.
package net.minecraft.block.material;

/**
 * Keeps only whether a material blocks movement; the game's Material also has solid, liquid,
 * opaque and other properties.
 */
public class Material
{
    public static final Material air = new Material(false);
    public static final Material grass = new Material(true);
    public static final Material ground = new Material(true);
    public static final Material rock = new Material(true);
    public static final Material water = new Material(false);
    public static final Material plants = new Material(false);
    public static final Material vine = new Material(false);
    public static final Material fire = new Material(false);
    public static final Material ice = new Material(true);
    public static final Material snow = new Material(false);
    public static final Material craftedSnow = new Material(true);

    private final boolean blocksMovement;

    public Material(boolean blocksMovement)
    {
        this.blocksMovement = blocksMovement;
    }

    /** blocksMovement */
    public boolean func_76230_c()
    {
        return blocksMovement;
    }
}
