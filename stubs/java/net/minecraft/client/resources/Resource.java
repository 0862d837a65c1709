// Stand-in for the game host (Minecraft 1.6.4), not the real class: one resource that can be read.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface Resource
{
    /** getInputStream */
    InputStream func_110527_b();
}
