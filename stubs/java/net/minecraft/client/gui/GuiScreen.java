// Stand-in for the game host (Minecraft 1.6.4), not the real class: a screen (GUI) that may be open.
package net.minecraft.client.gui;

public class GuiScreen
{
}
