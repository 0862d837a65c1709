// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: where damage comes from.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.Explosion;

public class DamageSource
{
    /** onFire, generic */
    public static final DamageSource field_76370_b = new DamageSource("onFire", null, null);
    public static final DamageSource field_76377_j = new DamageSource("generic", null, null);

    /** damageType */
    public final String field_76373_n;
    private final Entity source;
    private final Entity indirect;

    protected DamageSource(String type, Entity source, Entity indirect)
    {
        this.field_76373_n = type;
        this.source = source;
        this.indirect = indirect;
    }

    /** causeIndirectMagicDamage(source, indirect) */
    public static DamageSource func_76354_b(Entity source, Entity indirect)
    {
        return new DamageSource("indirectMagic", source, indirect);
    }

    /** setExplosionSource */
    public static DamageSource func_94539_a(Explosion explosion)
    {
        Entity exploder = explosion == null ? null : explosion.field_77283_e;
        return new DamageSource(exploder != null ? "explosion.player" : "explosion", exploder, exploder);
    }

    /** causePlayerDamage */
    public static DamageSource func_76365_a(EntityPlayer player)
    {
        return new DamageSource("player", player, player);
    }

    /** getSourceOfDamage */
    public Entity func_76364_f()
    {
        return source;
    }

    /** getEntity: the one responsible */
    public Entity func_76346_g()
    {
        return indirect;
    }

    public String toString()
    {
        return field_76373_n;
    }
}
