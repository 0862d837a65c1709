// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: names a mod's channels and its packet and connection handlers.
package cpw.mods.fml.common.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NetworkMod
{
    String[] channels() default {};

    Class<? extends IPacketHandler> packetHandler() default IPacketHandler.class;

    Class<? extends IConnectionHandler> connectionHandler() default IConnectionHandler.class;

    boolean clientSideRequired() default false;

    boolean serverSideRequired() default false;
}
