// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the server's login packet to a client.
package net.minecraft.network.packet;

public class Packet1Login extends Packet
{
}
