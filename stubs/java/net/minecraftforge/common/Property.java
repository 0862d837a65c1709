// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: one typed entry
// of a Configuration, kept as the text written in the file.
package net.minecraftforge.common;

public class Property
{
    public enum Type
    {
        STRING('S'), INTEGER('I'), BOOLEAN('B');

        final char id;

        Type(char id)
        {
            this.id = id;
        }

        static Type of(char id)
        {
            for (Type type : values())
            {
                if (type.id == id)
                {
                    return type;
                }
            }
            return STRING;
        }
    }

    private final String name;
    private String value;
    private final Type type;
    /** Written as "# " lines above the entry; may be null. */
    public String comment;

    public Property(String name, String value, Type type)
    {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public Type getType()
    {
        return type;
    }

    public String getString()
    {
        return value;
    }

    /** The value as an int, or -1 when it is not one. */
    public int getInt()
    {
        return getInt(-1);
    }

    /** The value as an int, or def when it is not one. */
    public int getInt(int def)
    {
        try
        {
            return Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e)
        {
            return def;
        }
    }

    /** The value as a boolean ("true"/"false", any case), or def when it is neither. */
    public boolean getBoolean(boolean def)
    {
        String text = value.trim();
        if (text.equalsIgnoreCase("true"))
        {
            return true;
        }
        if (text.equalsIgnoreCase("false"))
        {
            return false;
        }
        return def;
    }

    public void set(String value)
    {
        this.value = value;
    }

    public void set(int value)
    {
        this.value = Integer.toString(value);
    }

    public void set(boolean value)
    {
        this.value = Boolean.toString(value);
    }
}
