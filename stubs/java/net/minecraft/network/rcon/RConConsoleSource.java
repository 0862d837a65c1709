// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the sender of commands that come over RCon (there is no RCon here).
package net.minecraft.network.rcon;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatMessageComponent;

public class RConConsoleSource implements ICommandSender
{

    public String func_70005_c_()
    {
        return "Rcon";
    }

    public void func_70006_a(ChatMessageComponent message)
    {
    }

    public boolean func_70003_b(int level, String commandName)
    {
        return true;
    }
}
