// Stand-in for the game host (Minecraft 1.6.4), not the real class: told when the resources are reloaded.
package net.minecraft.client.resources;

public interface ResourceManagerReloadListener
{
    /** onResourceManagerReload */
    void func_110549_a(ResourceManager manager);
}
