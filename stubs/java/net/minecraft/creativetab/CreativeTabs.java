// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a tab of the creative inventory.
package net.minecraft.creativetab;

public class CreativeTabs
{
    public static final CreativeTabs[] field_78032_a = new CreativeTabs[12];
    /** tabTools */
    public static final CreativeTabs field_78040_i = new CreativeTabs(8, "tools");

    private final int index;
    private final String label;

    public CreativeTabs(int index, String label)
    {
        this.index = index;
        this.label = label;
        field_78032_a[index] = this;
    }

    /** getTabLabel */
    public String func_78013_b()
    {
        return label;
    }
}
