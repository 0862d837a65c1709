// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the handler of one end of a connection.
package net.minecraft.network.packet;

public abstract class NetHandler
{
}
