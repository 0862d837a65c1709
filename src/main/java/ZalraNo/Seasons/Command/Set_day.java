/*
 * Sets the season day for a world and dimension, with usage "[World] [dim] <day number>". The last
 * argument is always the day, and the number of arguments after this subcommand's level decides
 * what the others mean. With two, the first is a dimension (the world name comes from the sender's
 * world) or, if it is not a number, a world name (the dimension comes from the sender's world).
 * With three, they are the world name and then the dimension. The new day is written into the
 * world's settings and then sent out.
 */
package ZalraNo.Seasons.Command;

import ZalraNo.Seasons.ClientWorld;
import ZalraNo.Seasons.SeasonsMod;
import ZalraNo.util.Command.CommandHolder;
import ZalraNo.util.Command.SubCommand_base;
import ZalraNo.util.WorldlyLocation;

import java.util.Iterator;
import java.util.LinkedList;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldInfo;

public class Set_day extends SubCommand_base
{
	protected Set_day(CommandHolder addTo)
	{
		super(addTo, "day");
		
	}

	@Override
	public String getCommandUsage(ICommandSender sender)
	{
		return this.getCommandName() + " [World] [dim] <day number>";
	}

	@Override
	public boolean canCommandSenderUseCommand(ICommandSender sender)
	{
		return sender.func_70003_b(this.getRequiredPermissionLevel(), getPermissionName());
	}
	
	private int getRequiredPermissionLevel()
	{
		return 2;
	}

	@Override
	public LinkedList<String> addTabCompletionOptions(ICommandSender sender, String[] args, int level)
	{
		
		LinkedList<String> ret = new LinkedList<String>();
		// Names are suggested only while the first argument is being completed; for example, at
		// level 2 an args length of 3 or less gets the list.
		if(args.length <= (1 + level))
		{
			Iterator<World> iter = SeasonsMod.proxy.worldData.getWorlds();
			while(iter.hasNext())
			{
				World world = iter.next();
				String named = world.func_72912_H().func_76065_j();
				// Several dimensions share one world name, so each name is added once.
				if(!ret.contains(named))
				{
					ret.add(named);
				}
			}
		}
		return ret;
	}

	@Override
	public void processCommand(ICommandSender sender, String[] args, int level)
	{
		int totArgs = args.length;
		// remArgs counts only the words after this subcommand; "help", "?" or no words at all
		// print the usage.
		int remArgs = totArgs - level;
		if(remArgs == 0 || args[level].equalsIgnoreCase("help") || args[level].equals("?"))
		{
			sender.func_70006_a(ChatMessageComponent.func_111077_e(this.getCommandUsage(sender)));
			return;
		}
		
		if(remArgs > 3)
		{
				sender.func_70006_a(ChatMessageComponent.func_111077_e("too many arguments"));
				sender.func_70006_a(ChatMessageComponent.func_111077_e(this.getCommandUsage(sender)));
				return;
		}
		
		// The day is taken from the last word, whatever the count, so "overworld 0 40" and "40"
		// both give day 40.
		String last = args[totArgs - 1];
		
		int day = -2;
		
		try
		{
			day = Integer.parseInt(last);
		} catch(NumberFormatException notNum)
		{
			sender.func_70006_a(ChatMessageComponent.func_111077_e("day value not a number"));
			sender.func_70006_a(ChatMessageComponent.func_111077_e(this.getCommandUsage(sender)));
			return;
		}
		
		WorldlyLocation info = WorldlyLocation.getWorldlyInfo(sender);
		World world = info.world;
		// -100 stands in when the sender has no world; it is used only as the dimension in name
		// lookups.
		int dim = -100;
		
		if(world != null)
		{
			dim = world.field_73011_w.field_76574_g;
		}
		
		//now world and dim
		
		try{
		// For "nether 12", parseInt fails on "nether", so the catch branch searches by that name
		// using the sender's dimension.
		if(remArgs == 2)
		{
			String sub = args[level];
			try
			{
				dim = Integer.parseInt(sub);
				// If the sender has no world, this dereference throws NullPointerException, which
				// the outer catch turns into the "specify a world" message.
				String WorldName = world.func_72912_H().func_76065_j();
				
				Iterator<World> iter = SeasonsMod.proxy.worldData.getWorlds();
				boolean ntripped = true;
				while(iter.hasNext())
				{
					World next = iter.next();
					WorldInfo Winfo = next.func_72912_H();
					if(Winfo.func_76065_j().equals(WorldName) && (next.field_73011_w.field_76574_g == dim))
					{
						world = next;
						ntripped = false;
						break;
					}
				}
				if(ntripped)
				{
					sender.func_70006_a(ChatMessageComponent.func_111077_e("no given World with that dimension"));
					sender.func_70006_a(ChatMessageComponent.func_111077_e(this.getCommandUsage(sender)));
					return;
				}
			} catch (NumberFormatException notNum)
			{
				Iterator<World> iter = SeasonsMod.proxy.worldData.getWorlds();
				boolean ntripped = true;
				while(iter.hasNext())
				{
					World next = iter.next();
					WorldInfo Winfo = next.func_72912_H();
					if(Winfo.func_76065_j().equals(sub) && (next.field_73011_w.field_76574_g == dim))
					{
						world = next;
						ntripped = false;
						break;
					}
				}
				if(ntripped)
				{
					sender.func_70006_a(ChatMessageComponent.func_111077_e("no given World with that dimension"));
					sender.func_70006_a(ChatMessageComponent.func_111077_e(this.getCommandUsage(sender)));
					return;
				}
			}
		} else if (remArgs == 3)
		{
			// With three words the middle one must be the dimension, and a non-numeric value stops
			// the command.
			String lastChance = args[level + 1];
			try
			{
				dim = Integer.parseInt(lastChance);
			} catch(NumberFormatException stillnotNum)
			{
				sender.func_70006_a(ChatMessageComponent.func_111077_e("invalid dimension"));
				sender.func_70006_a(ChatMessageComponent.func_111077_e(this.getCommandUsage(sender)));
				return;
			}
			String sub = args[level];
			Iterator<World> iter = SeasonsMod.proxy.worldData.getWorlds();
			boolean ntripped = true;
			while(iter.hasNext())
			{
				World next = iter.next();
				WorldInfo Winfo = next.func_72912_H();
				// The world name and the dimension must both match; the first match wins.
				if(Winfo.func_76065_j().equals(sub) && ((next.field_73011_w.field_76574_g == dim)))
				{
					world = next;
					ntripped = false;
					break;
				}
			}
			if(ntripped)
			{
				sender.func_70006_a(ChatMessageComponent.func_111077_e("no given World with that dimension"));
				sender.func_70006_a(ChatMessageComponent.func_111077_e(this.getCommandUsage(sender)));
				return;
			}
			
		}
		} catch (NullPointerException e)
		{
			sender.func_70006_a(ChatMessageComponent.func_111077_e("you must specify a world, as you are not in one"));
			return;
		}
		// only the day was given and the sender is in no world
		if(world == null)
		{
			sender.func_70006_a(ChatMessageComponent.func_111077_e("you must specify a world, as you are not in one"));
			return;
		}
		
		// The change is made on the settings object from getSettings2, then reported through
		// CommandBase and sent to clients with sendUpdates.
		ClientWorld wDat = SeasonsMod.proxy.worldData.getSettings2(world);
		wDat.seasonDay = day;
		WorldInfo Winfo = world.func_72912_H();
		CommandBase.func_71522_a(sender, "changed the seasonal day in world '" + Winfo.func_76065_j() + "', dim " + world.field_73011_w.field_76574_g + ", to day " + day, new Object[]{});
		sender.func_70006_a(ChatMessageComponent.func_111077_e("changed the season"));
		wDat.sendUpdates(world, false);
	}
}
