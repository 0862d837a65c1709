// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a connection (here packets travel in memory).
package net.minecraft.network;

public interface INetworkManager
{
}
