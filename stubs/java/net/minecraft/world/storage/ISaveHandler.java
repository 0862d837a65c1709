// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: where a world is saved.
package net.minecraft.world.storage;

import java.io.File;

public interface ISaveHandler
{
    /** loadWorldInfo: from level.dat, or null when there is none */
    WorldInfo func_75757_d();

    /** saveWorldInfo: to level.dat */
    void func_75761_a(WorldInfo info);

    /** getWorldDirectory */
    File func_75765_b();

    /** getWorldDirectoryName */
    String func_75760_g();
}
