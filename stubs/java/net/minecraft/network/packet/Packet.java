// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a packet sent over a connection.
package net.minecraft.network.packet;

public abstract class Packet
{
}
