// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: what a block is made of.
package net.minecraft.block.material;

public class Material
{
    public static final Material air = new Material(false, false);
    public static final Material grass = new Material(true, true);
    public static final Material ground = new Material(true, true);
    public static final Material rock = new Material(true, true);
    public static final Material water = new Material(false, true);
    public static final Material plants = new Material(false, false);
    public static final Material vine = new Material(false, false);
    public static final Material fire = new Material(false, false);
    public static final Material ice = new Material(true, true);
    public static final Material snow = new Material(false, false);
    public static final Material craftedSnow = new Material(true, true);

    private final boolean blocksMovement;
    private final boolean solid;

    public Material(boolean blocksMovement, boolean solid)
    {
        this.blocksMovement = blocksMovement;
        this.solid = solid;
    }

    /** blocksMovement */
    public boolean func_76230_c()
    {
        return blocksMovement;
    }

    /** isSolid */
    public boolean func_76220_a()
    {
        return solid;
    }

    /** isLiquid */
    public boolean func_76224_d()
    {
        return this == water;
    }
}
