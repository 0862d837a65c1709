// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: edits a class's bytes as LaunchClassLoader loads it.
package net.minecraft.launchwrapper;

public interface IClassTransformer
{
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
