// Stand-in for the game host (Minecraft 1.6.4), not the real class: where blocks and items register their icons.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

public interface IconRegister
{
    /** registerIcon: the icon of that name ("domain:name"), made on first request. */
    Icon func_94245_a(String name);
}
