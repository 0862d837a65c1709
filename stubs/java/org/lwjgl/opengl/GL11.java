// Stand-in for the game host (LWJGL 2's GL11 as Minecraft 1.6.4 uses it), not the real class:
// rendering is not rebuilt, so every call does nothing; the constants keep OpenGL's real values.
package org.lwjgl.opengl;

public class GL11
{
    public static final int GL_SRC_ALPHA = 0x0302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
    public static final int GL_DEPTH_TEST = 0x0B71;
    public static final int GL_ALPHA_TEST = 0x0BC0;
    public static final int GL_BLEND = 0x0BE2;

    private GL11()
    {
    }

    public static void glEnable(int cap)
    {
    }

    public static void glDisable(int cap)
    {
    }

    public static void glDepthMask(boolean flag)
    {
    }

    public static void glBlendFunc(int sfactor, int dfactor)
    {
    }

    public static void glColor4f(float red, float green, float blue, float alpha)
    {
    }
}
