// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: how rare an item is (the colour of its name).
package net.minecraft.item;

public enum EnumRarity
{
    common, uncommon, rare, epic
}
