// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a direction (the code uses only UP).
package net.minecraftforge.common;

public enum ForgeDirection
{
    UP
}
