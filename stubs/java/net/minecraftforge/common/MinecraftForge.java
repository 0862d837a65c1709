// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: holds Forge's event bus.
package net.minecraftforge.common;

import net.minecraftforge.event.EventBus;

public class MinecraftForge
{
    public static final EventBus EVENT_BUS = new EventBus();
}
