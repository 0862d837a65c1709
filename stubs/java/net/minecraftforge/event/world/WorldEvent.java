// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: an event about a world; the host posts Load
// when a world is loaded, Save when it is saved and Unload when the server stops.
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.event.Event;

public class WorldEvent extends Event
{
    public final World world;

    public WorldEvent(World world)
    {
        this.world = world;
    }

    public static class Load extends WorldEvent
    {
        public Load(World world)
        {
            super(world);
        }
    }

    public static class Save extends WorldEvent
    {
        public Save(World world)
        {
            super(world);
        }
    }

    public static class Unload extends WorldEvent
    {
        public Unload(World world)
        {
            super(world);
        }
    }
}
