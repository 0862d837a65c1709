// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a texture icon (TextureAtlasSprite implements it).
package net.minecraft.util;

public interface Icon
{
}
