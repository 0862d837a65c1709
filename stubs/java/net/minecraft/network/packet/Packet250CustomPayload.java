// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a mod's bytes on a named channel.
package net.minecraft.network.packet;

public class Packet250CustomPayload extends Packet
{
    /** channel */
    public String field_73630_a;
    /** length of the data */
    public int field_73628_b;
    /** data */
    public byte[] field_73629_c;

    public Packet250CustomPayload(String channel, byte[] data)
    {
        field_73630_a = channel;
        field_73629_c = data;
        field_73628_b = data == null ? 0 : data.length;
    }
}
