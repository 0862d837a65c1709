// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: base of commands, with the game's helpers.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public abstract class CommandBase implements ICommand
{
    /** getRequiredPermissionLevel */
    public int func_82362_a()
    {
        return 4;
    }

    public List func_71514_a()
    {
        return null;
    }

    public boolean func_71519_b(ICommandSender sender)
    {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    public List func_71516_a(ICommandSender sender, String[] args)
    {
        return null;
    }

    /** getListOfStringsMatchingLastWord: the options that start with the last argument (case ignored). */
    public static List func_71530_a(String[] args, String... options)
    {
        String last = args.length == 0 ? "" : args[args.length - 1];
        List result = new ArrayList();
        for (String option : options)
        {
            if (option.regionMatches(true, 0, last, 0, last.length()))
            {
                result.add(option);
            }
        }
        return result;
    }

    /** notifyAdmins: tells the ops and the server log what the sender did, and the sender itself. */
    public static void func_71522_a(ICommandSender sender, String message, Object... args)
    {
        func_71524_a(sender, 0, message, args);
    }

    /** notifyAdmins with flags: flag 1 leaves the sender out. */
    public static void func_71524_a(ICommandSender sender, int flags, String message, Object... args)
    {
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server != null)
        {
            server.func_71187_D().notifyAdmins(sender, flags, message, args);
        }
    }

    public int compareTo(Object other)
    {
        return func_71517_b().compareTo(((ICommand) other).func_71517_b());
    }
}
