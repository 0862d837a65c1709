// Stand-in for the game host (Minecraft 1.6.4), not the real class: nothing is drawn, so reloading the
// chunk renderers only counts how often it was asked for.
package net.minecraft.client.renderer;

public class RenderGlobal
{
    /** Times the block renderers were rebuilt (refreshAllBlockRenderers or loadRenderers). */
    public int renderersLoaded = 0;

    /** Not vanilla: added by the mod's class edits; rebuilds every chunk's renderer. */
    public void refreshAllBlockRenderers()
    {
        renderersLoaded++;
    }

    /** loadRenderers */
    public void func_72712_a()
    {
        renderersLoaded++;
    }
}
