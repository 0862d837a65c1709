// Stand-in for the game host (Minecraft 1.6.4), not the real class: a resource found on the class path.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

public class SimpleResource implements Resource
{
    private final URL url;

    public SimpleResource(URL url)
    {
        this.url = url;
    }

    public InputStream func_110527_b()
    {
        try
        {
            return url.openStream();
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
