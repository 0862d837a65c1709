// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the sender of commands that come over RCon; answers are collected in a buffer.
package net.minecraft.network.rcon;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatMessageComponent;

public class RConConsoleSource implements ICommandSender
{
    public static final RConConsoleSource field_70010_a = new RConConsoleSource();
    private final StringBuffer buffer = new StringBuffer();

    public String func_70005_c_()
    {
        return "Rcon";
    }

    public void func_70006_a(ChatMessageComponent message)
    {
        buffer.append(message.toString()).append('\n');
    }

    public boolean func_70003_b(int level, String commandName)
    {
        return true;
    }

    /** getChatBuffer */
    public String func_70008_c()
    {
        return buffer.toString();
    }
}
