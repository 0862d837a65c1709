// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a tab of the creative inventory.
package net.minecraft.creativetab;

public class CreativeTabs
{
    /** tabTools */
    public static final CreativeTabs field_78040_i = new CreativeTabs();
}
