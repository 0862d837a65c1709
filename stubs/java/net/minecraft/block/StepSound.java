// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the sound of stepping on a block (no sound is played).
package net.minecraft.block;

public class StepSound
{
}
