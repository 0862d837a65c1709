// Stand-in for the game host (Minecraft 1.6.4), not the real class: the client's singleton with the
// parts the mod reads. There is no window: the "display" keeps the default 854x480 size, and nothing is drawn.
// The client host program makes one with new Minecraft(gameDir), sets the world and the player when it
// joins, calls refreshResources() once the mods are loaded (blocks and items register their icons, the
// reload listeners run) and tickTextures() every client tick.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.ResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.crash.CrashReport;
import net.minecraft.stats.StatFileWriter;

public class Minecraft
{
    private static Minecraft theMinecraft;

    /** thePlayer (null until the client joins a world) */
    public EntityClientPlayerMP field_71439_g;
    /** theWorld (null until the client joins a world) */
    public WorldClient field_71441_e;
    /** gameSettings */
    public GameSettings field_71474_y = new GameSettings();
    /** displayWidth, displayHeight */
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    /** mcDataDir: the game directory */
    public File field_71412_D;
    /** running: false once the game stops */
    public volatile boolean field_71425_J = true;
    /** currentScreen: the open GUI, null when the player is in the game */
    public GuiScreen field_71462_r;
    /** renderGlobal */
    public RenderGlobal field_71438_f = new RenderGlobal();
    /** statFileWriter */
    public StatFileWriter field_71413_E = new StatFileWriter();

    private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
    /** renderEngine */
    public TextureManager field_71446_o = new TextureManager(resourceManager);
    /** The block and item texture maps. */
    public TextureMap blockTextures = new TextureMap(0, "textures/blocks");
    public TextureMap itemTextures = new TextureMap(1, "textures/items");

    public Minecraft(File gameDir)
    {
        theMinecraft = this;
        field_71412_D = gameDir;
        resourceManager.func_110542_a(field_71446_o);
        resourceManager.func_110542_a(blockTextures);
        resourceManager.func_110542_a(itemTextures);
    }

    /** getMinecraft */
    public static Minecraft func_71410_x()
    {
        return theMinecraft;
    }

    /** getResourceManager */
    public ResourceManager func_110442_L()
    {
        return resourceManager;
    }

    /** Reloads the resources: the textures and the texture maps (icons registered again), then the other listeners. */
    public void refreshResources()
    {
        resourceManager.reload();
    }

    /** Steps the animated icons of the texture maps; the host calls it every client tick. */
    public void tickTextures()
    {
        blockTextures.func_94248_c();
        itemTextures.func_94248_c();
    }

    /** displayCrashReport: prints the report and stops the game (running becomes false). */
    public void func_71377_b(CrashReport report)
    {
        System.err.println(report.func_71502_e());
        field_71425_J = false;
    }
}
