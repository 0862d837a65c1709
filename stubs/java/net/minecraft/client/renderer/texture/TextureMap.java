// Stand-in for the game host (Minecraft 1.6.4 / Forge), not the real class: on each resource reload every
// block (type 0) or item (type 1) registers its icons, each icon's picture is read from
// assets/<domain>/textures/blocks|items/<name>.png and placed in the map's pixels (kept in memory, no
// OpenGL); the animated icons (more than one frame) step once per client tick.
package net.minecraft.client.renderer.texture;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.resources.ResourceManager;
import net.minecraft.client.resources.ResourceManagerReloadListener;
import net.minecraft.item.Item;
import net.minecraft.util.Icon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements IconRegister, ResourceManagerReloadListener
{
    private static final int MISSING_SIZE = 16;

    private final int textureType;
    private final String basePath;
    private final Map<String, TextureAtlasSprite> sprites = new LinkedHashMap<String, TextureAtlasSprite>();
    private final List<TextureAtlasSprite> animatedSprites = new ArrayList<TextureAtlasSprite>();

    /** The map's pixels (ARGB, row after row) and size, as the frames were uploaded. */
    public int[] pixels;
    public int width;
    public int height;

    /** textureType 0: blocks, basePath "textures/blocks"; 1: items, "textures/items". */
    public TextureMap(int textureType, String basePath)
    {
        this.textureType = textureType;
        this.basePath = basePath;
    }

    public Icon func_94245_a(String name)
    {
        if (name == null)
        {
            throw new IllegalArgumentException("Name cannot be null!");
        }
        TextureAtlasSprite sprite = sprites.get(name);
        if (sprite == null)
        {
            sprite = new TextureAtlasSprite(name);
            sprites.put(name, sprite);
        }
        return sprite;
    }

    /** Forge: registers a sprite of the caller's own class under that name; false if the name is taken. */
    public boolean setTextureEntry(String name, TextureAtlasSprite entry)
    {
        if (sprites.containsKey(name))
        {
            return false;
        }
        sprites.put(name, entry);
        return true;
    }

    /** The sprite registered under that name, or null. */
    public TextureAtlasSprite getSprite(String name)
    {
        return sprites.get(name);
    }

    public void func_110549_a(ResourceManager manager)
    {
        loadTextureAtlas(manager);
    }

    /** Has every block or item register its icons, reads their pictures and places them in the map. */
    public void loadTextureAtlas(ResourceManager manager)
    {
        sprites.clear();
        animatedSprites.clear();
        if (textureType == 0)
        {
            for (Block block : Block.field_71973_m)
            {
                if (block != null)
                {
                    block.func_94332_a(this);
                }
            }
        }
        else
        {
            for (Item item : Item.field_77698_e)
            {
                if (item != null)
                {
                    item.func_94581_a(this);
                }
            }
        }

        List<String> missing = new ArrayList<String>();
        for (Map.Entry<String, TextureAtlasSprite> entry : sprites.entrySet())
        {
            TextureAtlasSprite sprite = entry.getValue();
            ResourceLocation location = pictureOf(entry.getKey());
            try
            {
                sprite.loadSprite(TextureUtil.readImage(manager, location));
            }
            catch (IOException e)
            {
                missing.add(e instanceof FileNotFoundException ? location.toString() : location + " (" + e.getMessage() + ")");
                sprite.setFrames(missingTexture(), MISSING_SIZE, 1);
            }
            if (sprite.getFrameCount() > 1)
            {
                animatedSprites.add(sprite);
            }
        }
        if (!missing.isEmpty())
        {
            System.out.println("TextureMap " + basePath + ": using the missing texture for " + missing);
        }
        stitch();
    }

    /** "domain:name" names assets/domain/<basePath>/name.png; without a domain, minecraft. */
    private ResourceLocation pictureOf(String name)
    {
        String domain = "minecraft";
        int colon = name.indexOf(':');
        if (colon >= 0)
        {
            domain = name.substring(0, colon);
            name = name.substring(colon + 1);
        }
        return new ResourceLocation(domain + ":" + basePath + "/" + name + ".png");
    }

    /** Places the sprites in rows, left to right in registration order, and uploads each one's first frame. */
    private void stitch()
    {
        width = 256;
        for (TextureAtlasSprite sprite : sprites.values())
        {
            width = Math.max(width, sprite.field_130223_c);
        }
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (TextureAtlasSprite sprite : sprites.values())
        {
            if (x + sprite.field_130223_c > width)
            {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            sprite.setOrigin(x, y);
            x += sprite.field_130223_c;
            rowHeight = Math.max(rowHeight, sprite.field_130224_d);
        }
        height = Math.max(1, y + rowHeight);
        pixels = new int[width * height];
        TextureUtil.bind(pixels, width, height);
        for (TextureAtlasSprite sprite : sprites.values())
        {
            TextureUtil.func_110998_a((int[]) sprite.field_110976_a.get(sprite.field_110973_g), sprite.field_130223_c, sprite.field_130224_d, sprite.field_110975_c, sprite.field_110974_d, false, false);
        }
    }

    /** updateAnimations: each animated sprite steps, with this map bound. */
    public void func_94248_c()
    {
        if (pixels == null)
        {
            return;
        }
        TextureUtil.bind(pixels, width, height);
        for (TextureAtlasSprite sprite : animatedSprites)
        {
            sprite.func_94219_l();
        }
    }

    /** Magenta and black squares. */
    private static int[] missingTexture()
    {
        int[] data = new int[MISSING_SIZE * MISSING_SIZE];
        for (int i = 0; i < data.length; i++)
        {
            int px = i % MISSING_SIZE;
            int py = i / MISSING_SIZE;
            data[i] = ((px < MISSING_SIZE / 2) == (py < MISSING_SIZE / 2)) ? 0xFFF800F8 : 0xFF000000;
        }
        return data;
    }
}
