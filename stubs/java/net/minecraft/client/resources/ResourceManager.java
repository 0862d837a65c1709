// Stand-in for the game host (Minecraft 1.6.4), not the real class: finds a resource by its location.
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface ResourceManager
{
    /** getResource; a resource that is not there throws FileNotFoundException. */
    Resource func_110536_a(ResourceLocation location) throws IOException;
}
