// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: names a resource "domain:path" (domain "minecraft" when none is given).
package net.minecraft.util;

public class ResourceLocation
{
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path)
    {
        this.domain = domain == null || domain.length() == 0 ? "minecraft" : domain;
        this.path = path;
    }

    public ResourceLocation(String location)
    {
        int colon = location.indexOf(':');
        if (colon >= 0)
        {
            domain = colon == 0 ? "minecraft" : location.substring(0, colon);
            path = location.substring(colon + 1);
        }
        else
        {
            domain = "minecraft";
            path = location;
        }
    }

    /** getResourcePath */
    public String func_110623_a()
    {
        return path;
    }

    /** getResourceDomain */
    public String func_110624_b()
    {
        return domain;
    }

    public String toString()
    {
        return domain + ":" + path;
    }

    public boolean equals(Object o)
    {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    public int hashCode()
    {
        return toString().hashCode();
    }
}
