// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a plant that a block may sustain (Block.canSustainPlant).
package net.minecraftforge.common;

public interface IPlantable
{
}
