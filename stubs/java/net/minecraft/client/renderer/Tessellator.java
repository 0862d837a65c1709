// Stand-in for the game host (Minecraft 1.6.4), not the real class: vertices are counted, nothing is drawn.
package net.minecraft.client.renderer;

public class Tessellator
{
    /** instance */
    public static final Tessellator field_78398_a = new Tessellator();

    private boolean drawing;
    private int vertexCount;

    /** startDrawingQuads */
    public void func_78382_b()
    {
        if (drawing)
        {
            throw new IllegalStateException("Already tesselating!");
        }
        drawing = true;
        vertexCount = 0;
    }

    /** addVertexWithUV */
    public void func_78374_a(double x, double y, double z, double u, double v)
    {
        vertexCount++;
    }

    /** draw: ends the batch and returns the number of vertices it held. */
    public int func_78381_a()
    {
        if (!drawing)
        {
            throw new IllegalStateException("Not tesselating!");
        }
        drawing = false;
        int count = vertexCount;
        vertexCount = 0;
        return count;
    }
}
