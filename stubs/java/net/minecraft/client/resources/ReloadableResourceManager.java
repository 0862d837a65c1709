// Stand-in for the game host (Minecraft 1.6.4), not the real class: a resource manager whose listeners hear each reload.
package net.minecraft.client.resources;

public interface ReloadableResourceManager extends ResourceManager
{
    /** registerReloadListener */
    void func_110542_a(ResourceManagerReloadListener listener);
}
