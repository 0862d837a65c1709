// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a player the network code can address (EntityPlayer implements it).
package cpw.mods.fml.common.network;

public interface Player
{
}
