// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the base of events posted on an EventBus.
package net.minecraftforge.event;

public class Event
{
}
