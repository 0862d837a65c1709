// Stand-in for the game host (Minecraft 1.6.4), not the real class: the default resource pack only,
// read from the class path as assets/<domain>/<path>; reload() calls every registered listener in order.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements ReloadableResourceManager
{
    private final List<ResourceManagerReloadListener> listeners = new ArrayList<ResourceManagerReloadListener>();

    public Resource func_110536_a(ResourceLocation location) throws IOException
    {
        String name = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        URL url = getClass().getClassLoader().getResource(name);
        if (url == null)
        {
            throw new FileNotFoundException(location.toString());
        }
        return new SimpleResource(url);
    }

    public void func_110542_a(ResourceManagerReloadListener listener)
    {
        listeners.add(listener);
    }

    /** Reloads the resources: each listener, in the order they registered. */
    public void reload()
    {
        for (ResourceManagerReloadListener listener : new ArrayList<ResourceManagerReloadListener>(listeners))
        {
            listener.func_110549_a(this);
        }
    }
}
