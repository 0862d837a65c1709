// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a command's failure; its message goes to the sender.
package net.minecraft.command;

public class CommandException extends RuntimeException
{
    public CommandException(String message)
    {
        super(message);
    }
}
