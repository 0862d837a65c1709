/*
 * Handles the season subcommand. It reads up to three arguments after the given level, and the
 * last of them must name a season. Any arguments before it pick a world by the func_76065_j value
 * of its WorldInfo and by its dimension, among the worlds that
 * SeasonsMod.proxy.worldData.getWorlds yields. Without them it falls back to the sender's own
 * world from WorldlyLocation. Once a world is chosen, the ClientWorld that getSettings2 returns
 * for it gets the matched season string, the change is announced through CommandBase.func_71522_a,
 * and sendUpdates is called on that world.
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

public class Set_season extends SubCommand_base 
{
	protected Set_season(CommandHolder addTo)
	{
		super(addTo, "season");
	}

	@Override
	public String getCommandUsage(ICommandSender sender)
	{
		// The literal "%n" marker sits between the syntax line and the season list, and the help
		// paths pass the same marker to sendToPlayer as its third argument.
		StringBuilder builder = new StringBuilder();
		builder.append(getCommandName());
		builder.append(" [World] [dim] <Season>");
		builder.append("%n");
		builder.append("Seasons: Spring Summer Autumn Winter");
        return builder.toString();
	}

	@Override
	public boolean canCommandSenderUseCommand(ICommandSender sender)
	{
        // Requires permission level 2, checked through the sender's func_70003_b together with the
        // base class's permission name.
        return sender.func_70003_b(getRequiredPermissionLevel(),getPermissionName());
	}
	
    private int getRequiredPermissionLevel()
    {
        return 2;
    }

	@Override
	public LinkedList<String> addTabCompletionOptions(ICommandSender sender,
			String[] args, int level)
	{
		LinkedList<String> ret = new LinkedList<String>();
		// World names are offered only while at most one argument follows level, which is the
		// first argument position; for example, with level 1 and args {"season", "Ov"} the length
		// 2 passes 2 <= 2. The four season names below are appended at every position.
		if(args.length<=1+level)
		{
			for(Iterator<World> iter = SeasonsMod.proxy.worldData.getWorlds(); iter.hasNext();)
			{
				World world = iter.next();
				String named = world.func_72912_H().func_76065_j();
				// Worlds can share a name, which the name-plus-dimension lookup in processCommand
				// expects, so each name is listed only once.
				if(!ret.contains(named))
				{
					ret.add(named);
				}
			}
		}
		ret.add("Spring");
		ret.add("Summer");
		ret.add("Autumn");
		ret.add("Winter");
		return ret;
	}

	@Override
	public void processCommand(ICommandSender sender, String[] args,
			int level)
	{
		// level is the index of this subcommand's first argument, so remArgs counts only the
		// arguments it owns; the accepted forms have 1 to 3 of them.
		int totArgs = args.length, remArgs = totArgs-level;
		if(remArgs==0 || args[level].equalsIgnoreCase("help") || args[level].equals("?"))
		{
			sendToPlayer(sender, getCommandUsage(sender), "%n");
			return;
		}
		else
		if(remArgs>3)
		{
			sender.func_70006_a(ChatMessageComponent.func_111077_e("too many arguments"));
			sender.func_70006_a(ChatMessageComponent.func_111077_e(getCommandUsage(sender)));
			return;
		}
		// The season is always the final argument, whatever comes before it.
		String last = args[totArgs-1];
		
		String season = null;
		// Matching ignores case but stores the entry from ClientWorld.seasons, so the saved value
		// is the list's spelling rather than the typed text.
		for(String allS : ClientWorld.seasons)
		{
			if(allS.equalsIgnoreCase(last))
			{
				season=allS;
			}
		}
		if(season==null)
		{
			sender.func_70006_a(ChatMessageComponent.func_111077_e("bad season input"));
			sendToPlayer(sender, getCommandUsage(sender), "%n");
			return;
		}

		WorldlyLocation info = WorldlyLocation.getWorldlyInfo(sender);
		
		World world = info.world;
		// -100 is kept when the sender has no world, so a later name-only lookup can then match
		// only a world whose field_76574_g is -100.
		int dim = -100;
		if(world!=null)
		{
			dim = world.field_73011_w.field_76574_g;
		}
		// Stays true until a world matching both name and dimension is found; each branch below
		// reports an error and returns if it is still true.
		boolean ntripped = true;
		try
		{
			// Two arguments: the first is either a dimension number within the sender's world
			// name, or a world name taken in the sender's current dimension.
			if(remArgs==2)
			{
				String sub = args[level];
				try
				{
					dim = Integer.parseInt(sub);
					// With no sender world this dereference throws, and the outer catch turns that
					// into the "you must specify a world" message.
					String WorldName = world.func_72912_H().func_76065_j();
					
					for(Iterator<World> iter = SeasonsMod.proxy.worldData.getWorlds(); iter.hasNext();)
					{
						World next = iter.next();
						WorldInfo Winfo = next.func_72912_H();
						if(Winfo.func_76065_j().equals(WorldName))
						{
							if(next.field_73011_w.field_76574_g==dim)
							{
								world = next;
								ntripped = false;
								break;
							}
						}
					}
					if(ntripped)
					{
						sender.func_70006_a(ChatMessageComponent.func_111077_e("no given World with that dimension"));
						sender.func_70006_a(ChatMessageComponent.func_111077_e(getCommandUsage(sender)));
						return;
					}
				}
				catch(NumberFormatException notNum)
				{
					// The argument is not a number, so it is taken as a world name while dim keeps
					// the sender's dimension; for example, a sender in dimension 0 typing "MyWorld
					// Winter" selects MyWorld's world whose field_76574_g is 0.
					for(Iterator<World> iter = SeasonsMod.proxy.worldData.getWorlds(); iter.hasNext();)
					{
						World next = iter.next();
						WorldInfo Winfo = next.func_72912_H();
						if(Winfo.func_76065_j().equals(sub))
						{
							if(next.field_73011_w.field_76574_g==dim)
							{
								world = next;
								ntripped = false;
								break;
							}
						}
					}
					if(ntripped)
					{
						sender.func_70006_a(ChatMessageComponent.func_111077_e("no given World with that dimension"));
						sender.func_70006_a(ChatMessageComponent.func_111077_e(getCommandUsage(sender)));
						return;
					}
				}
			}
			else
			if(remArgs==3)
			{
				// Three arguments: a world name, then a dimension, which must parse as an int
				// before any world is searched.
				String lastChance = args[level+1];
				try
				{
					dim = Integer.parseInt(lastChance);
				}
				catch(NumberFormatException stillnotNum)
				{
					sender.func_70006_a(ChatMessageComponent.func_111077_e("invalid dimension"));
					sender.func_70006_a(ChatMessageComponent.func_111077_e(getCommandUsage(sender)));
					return;
				}
				String sub = args[level];
				
				for(Iterator<World> iter = SeasonsMod.proxy.worldData.getWorlds(); iter.hasNext();)
				{
					World next = iter.next();
					WorldInfo Winfo = next.func_72912_H();
					if(Winfo.func_76065_j().equals(sub))
					{
						if(next.field_73011_w.field_76574_g==dim)
						{
							world = next;
							ntripped = false;
							break;
						}
					}
				}
				if(ntripped)
				{
					sender.func_70006_a(ChatMessageComponent.func_111077_e("no given World with that dimension"));
					sender.func_70006_a(ChatMessageComponent.func_111077_e(getCommandUsage(sender)));
					return;
				}
			}
		}
		catch(NullPointerException e)
		{
			// Reached when a branch above needed the sender's world but WorldlyLocation gave none.
			sender.func_70006_a(ChatMessageComponent.func_111077_e("you must specify a world, as you are not in one"));
			return;
		}
		// only the season was given and the sender is in no world
		if(world==null)
		{
			sender.func_70006_a(ChatMessageComponent.func_111077_e("you must specify a world, as you are not in one"));
			return;
		}
		// The season is written into the settings that getSettings2 returns for the chosen world
		// before the notice is sent and sendUpdates(world, true) runs.
		ClientWorld wDat = SeasonsMod.proxy.worldData.getSettings2(world);
		wDat.currentSeason = season;
		WorldInfo Winfo = world.func_72912_H();
		// The notice reports the resolved world's name and dimension rather than the raw
		// arguments, so it shows which world actually changed.
		CommandBase.func_71522_a(sender, "changed the season in world '"+Winfo.func_76065_j()+"', dim "+world.field_73011_w.field_76574_g+", to "+season, new Object[0]);
		wDat.sendUpdates(world, true);
	}

}
