// Stand-in for the game host (Minecraft 1.6.4), not the real class: an icon's place in its texture map
// and its frames (a picture is a vertical strip of square frames); more than one frame makes it animated.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Icon;

public class TextureAtlasSprite implements Icon
{
    /** framesTextureData: one int[] (ARGB, width * height) per frame. */
    protected List field_110976_a = new ArrayList();
    /** frameCounter: the frame shown now. */
    protected int field_110973_g;
    /** width, height of one frame. */
    protected int field_130223_c;
    protected int field_130224_d;
    /** originX, originY in the texture map. */
    protected int field_110975_c;
    protected int field_110974_d;

    protected TextureAtlasSprite(String name)
    {
    }

    /** Cuts the picture into square frames, top to bottom. */
    public void loadSprite(BufferedImage image) throws IOException
    {
        int width = image.getWidth();
        int height = image.getHeight();
        if (height % width != 0)
        {
            throw new IOException("broken aspect ratio: " + width + "x" + height + " is not a strip of square frames");
        }
        int[] pixels = TextureUtil.pixelsOf(image);
        setFrames(pixels, width, height / width);
    }

    /** Sets the frames from pixels holding count frames of size x size, one above the other. */
    public void setFrames(int[] pixels, int size, int count)
    {
        field_110976_a.clear();
        for (int i = 0; i < count; i++)
        {
            int[] frame = new int[size * size];
            System.arraycopy(pixels, i * size * size, frame, 0, frame.length);
            field_110976_a.add(frame);
        }
        field_130223_c = size;
        field_130224_d = size;
        field_110973_g = 0;
    }

    public int getFrameCount()
    {
        return field_110976_a.size();
    }

    public int getFrame()
    {
        return field_110973_g;
    }

    void setOrigin(int x, int y)
    {
        field_110975_c = x;
        field_110974_d = y;
    }

    /** updateAnimation: the next frame, each client tick, uploaded into the bound texture map. */
    public void func_94219_l()
    {
        field_110973_g = (field_110973_g + 1) % field_110976_a.size();
        TextureUtil.func_110998_a((int[]) field_110976_a.get(field_110973_g), field_130223_c, field_130224_d, field_110975_c, field_110974_d, false, false);
    }
}
