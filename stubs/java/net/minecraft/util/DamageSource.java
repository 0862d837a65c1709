// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: where damage comes from.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.Explosion;

public class DamageSource
{
    /** onFire, generic */
    public static final DamageSource field_76370_b = new DamageSource("onFire");
    public static final DamageSource field_76377_j = new DamageSource("generic");

    /** damageType */
    public final String field_76373_n;

    protected DamageSource(String type)
    {
        this.field_76373_n = type;
    }

    /** causeIndirectMagicDamage(source, indirect) */
    public static DamageSource func_76354_b(Entity source, Entity indirect)
    {
        // This stub keeps only the type name and drops the entities, unlike the game, which
        // returns an entity source carrying them.
        return new DamageSource("indirectMagic");
    }

    /** setExplosionSource */
    public static DamageSource func_94539_a(Explosion explosion)
    {
        Entity exploder = explosion == null ? null : explosion.field_77283_e;
        return new DamageSource(exploder != null ? "explosion.player" : "explosion");
    }

    /** causePlayerDamage */
    public static DamageSource func_76365_a(EntityPlayer player)
    {
        return new DamageSource("player");
    }

    public String toString()
    {
        return field_76373_n;
    }
}
