// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the server's commands: runs a typed command line and completes one.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.world.World;

public class ServerCommandManager
{
    private final MinecraftServer server;
    /** name or alias -> command */
    private final Map<String, ICommand> commandMap = new HashMap<String, ICommand>();

    public ServerCommandManager(MinecraftServer server)
    {
        this.server = server;
    }

    /** registerCommand (by its name and its aliases) */
    public ICommand func_71560_a(ICommand command)
    {
        commandMap.put(command.func_71517_b(), command);
        List aliases = command.func_71514_a();
        if (aliases != null)
        {
            for (Object alias : aliases)
            {
                if (!commandMap.containsKey(alias))
                {
                    commandMap.put((String) alias, command);
                }
            }
        }
        return command;
    }

    /**
     * executeCommand: runs "/name args" (the slash is optional). Returns 1 when the command ran, 0 when it
     * is unknown, not allowed, or failed (the sender is told why).
     */
    public int func_71556_a(ICommandSender sender, String line)
    {
        line = line.trim();
        if (line.startsWith("/"))
        {
            line = line.substring(1);
        }
        String[] words = line.split(" ");
        String name = words[0];
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        ICommand command = commandMap.get(name);
        try
        {
            if (command == null)
            {
                throw new CommandException("Unknown command. Try /help for a list of commands");
            }
            if (!command.func_71519_b(sender))
            {
                sender.func_70006_a(ChatMessageComponent.func_111077_e("You do not have permission to use this command."));
                return 0;
            }
            command.func_71515_b(sender, args);
            return 1;
        }
        catch (CommandException e)
        {
            sender.func_70006_a(ChatMessageComponent.func_111077_e(e.getMessage()));
        }
        catch (Throwable t)
        {
            sender.func_70006_a(ChatMessageComponent.func_111077_e("An unknown error occurred while attempting to perform this command"));
            t.printStackTrace();
        }
        return 0;
    }

    /**
     * getPossibleCommands (tab completion): for the first word the names of the commands the sender may
     * use that start with it; after that the command's own completion of its arguments (null if none).
     */
    public List func_71558_b(ICommandSender sender, String line)
    {
        if (line.startsWith("/"))
        {
            line = line.substring(1);
        }
        String[] words = line.split(" ", -1);
        String name = words[0];
        if (words.length == 1)
        {
            List result = new ArrayList();
            for (Map.Entry<String, ICommand> e : commandMap.entrySet())
            {
                if (e.getKey().regionMatches(true, 0, name, 0, name.length()) && e.getValue().func_71519_b(sender))
                {
                    result.add(e.getKey());
                }
            }
            java.util.Collections.sort(result);
            return result;
        }
        ICommand command = commandMap.get(name);
        if (command == null)
        {
            return null;
        }
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        return command.func_71516_a(sender, args);
    }

    /**
     * notifyAdmins: the message goes, as "[sender: message]", to every op player other than the sender and
     * to the server log; the sender itself reads the message unless flags has bit 1.
     */
    public void notifyAdmins(ICommandSender sender, int flags, String message, Object... args)
    {
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        ChatMessageComponent toAdmins = ChatMessageComponent.func_111077_e("[" + sender.func_70005_c_() + ": " + text + "]");
        if (server.field_71305_c != null)
        {
            for (World world : server.field_71305_c)
            {
                if (world == null)
                {
                    continue;
                }
                for (Iterator it = world.field_73010_i.iterator(); it.hasNext();)
                {
                    EntityPlayer player = (EntityPlayer) it.next();
                    if (player != sender && server.isOp(player.field_71092_bJ))
                    {
                        player.func_70006_a(toAdmins);
                    }
                }
            }
        }
        if (sender != server)
        {
            server.func_71244_g(toAdmins.toString());
        }
        if ((flags & 1) != 1)
        {
            sender.func_70006_a(ChatMessageComponent.func_111077_e(text));
        }
    }
}
