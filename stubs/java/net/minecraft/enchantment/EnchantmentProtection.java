// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: protection enchantments. No enchantments exist in the stand-in, so no armour has
// blast protection and the knockback is not reduced.
package net.minecraft.enchantment;

import net.minecraft.entity.Entity;

public class EnchantmentProtection
{
    /** The explosion knockback on an entity after its blast protection (none here: unchanged). */
    public static double func_92092_a(Entity entity, double knockback)
    {
        return knockback;
    }
}
