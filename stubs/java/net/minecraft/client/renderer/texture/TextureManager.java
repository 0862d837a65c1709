// Stand-in for the game host (Minecraft 1.6.4), not the real class: binding a texture reads its picture
// through the resource manager the first time (kept in memory, no OpenGL) and makes it the bound texture;
// a resource reload forgets the pictures read so far.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.ResourceManager;
import net.minecraft.client.resources.ResourceManagerReloadListener;
import net.minecraft.util.ResourceLocation;

public class TextureManager implements ResourceManagerReloadListener
{
    private final ResourceManager resourceManager;
    private final Map<String, BufferedImage> loaded = new HashMap<String, BufferedImage>();

    public TextureManager(ResourceManager resourceManager)
    {
        this.resourceManager = resourceManager;
    }

    /** bindTexture; a picture that cannot be read is reported once and binds a 1x1 blank. */
    public void func_110577_a(ResourceLocation location)
    {
        String key = location.toString();
        BufferedImage image = loaded.get(key);
        if (image == null)
        {
            try
            {
                image = TextureUtil.readImage(resourceManager, location);
            }
            catch (IOException e)
            {
                System.out.println("Failed to load texture: " + location + " (" + e + ")");
                image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
            }
            loaded.put(key, image);
        }
        TextureUtil.bind(TextureUtil.pixelsOf(image), image.getWidth(), image.getHeight());
    }

    public void func_110549_a(ResourceManager manager)
    {
        loaded.clear();
    }
}
