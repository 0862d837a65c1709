// Stand-in for the game host (Minecraft 1.6.4), not the real class: block rendering is not rebuilt,
// only the fancy-grass switch the mod sets.
package net.minecraft.client.renderer;

public class RenderBlocks
{
    /** fancyGrass: grass sides drawn with their biome-coloured overlay. */
    public static boolean field_78667_b = true;
}
