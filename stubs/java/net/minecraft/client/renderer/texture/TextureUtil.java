// Stand-in for the game host (Minecraft 1.6.4), not the real class: PNGs are read with javax.imageio;
// there is no OpenGL, so "uploading" copies the pixels into the bound texture's pixels in memory.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.ResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureUtil
{
    /** The bound texture's pixels (ARGB, row after row) and size; null when none is bound. */
    public static int[] boundPixels;
    public static int boundWidth;
    public static int boundHeight;

    /** Binds a texture kept in memory: later uploads write into these pixels. */
    public static void bind(int[] pixels, int width, int height)
    {
        boundPixels = pixels;
        boundWidth = width;
        boundHeight = height;
    }

    /** Reads a picture through the resource manager. */
    public static BufferedImage readImage(ResourceManager manager, ResourceLocation location) throws IOException
    {
        InputStream in = manager.func_110536_a(location).func_110527_b();
        try
        {
            BufferedImage image = ImageIO.read(in);
            if (image == null)
            {
                throw new IOException("Not a picture: " + location);
            }
            return image;
        }
        finally
        {
            in.close();
        }
    }

    /** The pixels of a picture, ARGB, row after row. */
    public static int[] pixelsOf(BufferedImage image)
    {
        int width = image.getWidth();
        int height = image.getHeight();
        return image.getRGB(0, 0, width, height, new int[width * height], 0, width);
    }

    /** readImageData */
    public static int[] func_110986_a(ResourceManager manager, ResourceLocation location) throws IOException
    {
        return pixelsOf(readImage(manager, location));
    }

    /** uploadTextureSub(data, width, height, x, y, blur, clamp): into the bound texture at (x, y). */
    public static void func_110998_a(int[] data, int width, int height, int x, int y, boolean blur, boolean clamp)
    {
        if (boundPixels == null)
        {
            return;
        }
        for (int row = 0; row < height && y + row < boundHeight; row++)
        {
            int count = Math.min(width, boundWidth - x);
            if (count > 0)
            {
                System.arraycopy(data, row * width, boundPixels, (y + row) * boundWidth + x, count);
            }
        }
    }
}
