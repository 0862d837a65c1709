// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a living entity: health (20 at most) that attacks lower, line of sight.
package net.minecraft.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity
{
    private float health = 20.0F;
    /** potion id -> effect; the stand-in has no potions, so it stays empty */
    protected final Map activePotionsMap = new HashMap();

    public EntityLivingBase(World world)
    {
        super(world);
    }

    /** getMaxHealth */
    public float func_110138_aP()
    {
        return 20.0F;
    }

    /** getHealth */
    public float func_110143_aJ()
    {
        return health;
    }

    /** setHealth (0 .. max) */
    public void func_70606_j(float value)
    {
        health = Math.max(0.0F, Math.min(value, func_110138_aP()));
    }

    /** attackEntityFrom: lowers the health by the amount; false when already dead or nothing was taken. */
    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (health <= 0.0F || amount <= 0.0F)
        {
            return false;
        }
        func_70606_j(health - amount);
        return true;
    }

    /** canEntityBeSeen: no movement-blocking block between the two eyes. */
    public boolean func_70685_l(Entity other)
    {
        return !field_70170_p.isLineBlocked(field_70165_t, field_70163_u + func_70047_e(), field_70161_v,
            other.field_70165_t, other.field_70163_u + other.func_70047_e(), other.field_70161_v);
    }

    /** getActivePotionEffects */
    public Collection func_70651_bq()
    {
        return activePotionsMap.values();
    }
}
