// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: who runs a command and reads its answers.
package net.minecraft.command;

import net.minecraft.util.ChatMessageComponent;

public interface ICommandSender
{
    /** getCommandSenderName */
    String func_70005_c_();

    /** sendChatToPlayer */
    void func_70006_a(ChatMessageComponent message);

    /** canCommandSenderUseCommand(permission level, command name) */
    boolean func_70003_b(int level, String commandName);
}
