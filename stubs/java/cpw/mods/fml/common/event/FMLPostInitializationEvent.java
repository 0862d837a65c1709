// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the post-initialisation event the Loader passes to the mod's @Mod.EventHandler method.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent
{
}
