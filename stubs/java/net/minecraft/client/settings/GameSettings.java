// Stand-in for the game host (Minecraft 1.6.4), not the real class: only the option the stand-in reads.
package net.minecraft.client.settings;

public class GameSettings
{
    /** guiScale: 0 = auto, else the largest scale the GUI may use. */
    public int field_74335_Z = 0;
}
