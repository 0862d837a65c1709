// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the kinds of tick a tick handler can ask for.
package cpw.mods.fml.common;

public enum TickType
{
    /** The client's game tick (no tick data). */
    CLIENT,
    /** A rendered frame; tick data: Float partial tick. */
    RENDER,
    /** The server's game tick (no tick data). */
    SERVER
}
