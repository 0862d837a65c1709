// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a chat message (plain text only).
package net.minecraft.util;

public class ChatMessageComponent
{
    private final String text;

    public ChatMessageComponent(String text)
    {
        this.text = text;
    }

    /** createFromText */
    public static ChatMessageComponent func_111077_e(String text)
    {
        return new ChatMessageComponent(text);
    }

    /** The text the reader sees. */
    public String toString()
    {
        return text;
    }
}
