// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a player. What the player reads in chat is printed to standard output as "[CHAT] text".
// Command permission: players the server lists as ops (MinecraftServer.addOp) may, others may not.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.Player;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.StatBase;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender, Player
{
    /** username */
    public String field_71092_bJ;
    /** inventory */
    public InventoryPlayer field_71071_by = new InventoryPlayer();

    public EntityPlayer(World world, String username)
    {
        super(world);
        field_71092_bJ = username;
        field_70131_O = 1.8F;
    }

    public float func_70047_e()
    {
        return 1.62F;
    }

    /** getCurrentEquippedItem */
    public ItemStack func_71045_bC()
    {
        return field_71071_by.func_70448_g();
    }

    /** addChatMessage */
    public void func_71035_c(String message)
    {
        System.out.println("[CHAT] " + message);
    }

    /** sendChatToPlayer */
    public void func_70006_a(ChatMessageComponent message)
    {
        func_71035_c(message.toString());
    }

    /** getCommandSenderName */
    public String func_70005_c_()
    {
        return field_71092_bJ;
    }

    /** canCommandSenderUseCommand: the ops of the running server may. */
    public boolean func_70003_b(int level, String commandName)
    {
        MinecraftServer server = MinecraftServer.func_71276_C();
        return server != null && server.isOp(field_71092_bJ);
    }

    /** addStat: a player without a stat record keeps nothing (the client's player records them). */
    public void func_71064_a(StatBase stat, int amount)
    {
    }

    public String toString()
    {
        return getClass().getSimpleName() + "['" + field_71092_bJ + "' at " + field_70165_t + ", " + field_70163_u + ", " + field_70161_v + "]";
    }
}
