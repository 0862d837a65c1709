package ZalraNo.Seasons.Achievement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.src.ModLoader;
import net.minecraft.stats.Achievement;

/**
 * Awards queued achievements to the client player from onTick. It waits for a world, a countdown
 * and the achievement's parent.
 */
public class DelayedAchievementGiver
{
	

	// entries: {achievement, remaining ticks, count down without waiting for the parent}
	private List<Object[]> delayed;

	private DelayedAchievementGiver()
	{
		delayed = new LinkedList<Object[]>();
	}

	public static final DelayedAchievementGiver instance = new DelayedAchievementGiver();

	public void onTick()
	{
		EntityClientPlayerMP player = ModLoader.getMinecraftInstance().field_71439_g;
		if (player == null)
		{
			return;//can't give achievements when not in a world

		}

		// Loops over a copy, because entries are removed from delayed inside the loop.
		List<Object[]> temp=new ArrayList<Object[]>();
		temp.addAll(delayed);

		Iterator<Object[]> iter = temp.iterator();
		Achievement ach;
		Achievement par;
		Object[] next;
		nextAchievement: while (iter.hasNext())
		{
			next = iter.next();
			ach = (Achievement)next[0];

			if (Minecraft.func_71410_x().field_71413_E.func_77443_a(ach))
			{//cleanup: we already have it; a hidden one still goes back on the page
				Achievements.ensureAchievementIsAddedinPage(ach);
				delayed.remove(next);
				continue nextAchievement;
			}

			// At zero the achievement is awarded only once its parent is held. It is revealed on
			// the page before it is awarded.
			if ( ((Integer)next[1]).intValue() == 0)
			{//catch: time to GIVE IT!
				par = ach.field_75992_c;
				if (par != null
						&& !Minecraft.func_71410_x().field_71413_E
								.func_77443_a(par))
				{//stall - we have to wait for the parent
					continue nextAchievement;
				}

				Achievements.ensureAchievementIsAddedinPage(ach);
				player.func_71064_a(ach, 1);
				delayed.remove(next);
				continue nextAchievement;
			}


			// With the flag true, the count goes down whatever the parent's state. With it false,
			// it goes down only while the parent is held, and then the flag is set.
			if ( ((Boolean)next[2]).booleanValue() )
			{//value 2 (boolean) == "or"

				next[1] = ((Integer)next[1]).intValue() - 1;
				continue nextAchievement;//don't need to deal with the parent...
			}
			par = ach.field_75992_c;
			if (par != null
					&& !Minecraft.func_71410_x().field_71413_E
							.func_77443_a(par))
			{

				continue nextAchievement;
			}

			//we have the parent, it's all good
			next[1] = ((Integer)next[1]).intValue() - 1;
			next[2] = true;//we have the parent, we might be able to do ors

		}
	}

	/**
	 * Shorthand for a wait of 1 that needs the parent. With the parent held, one tick brings the
	 * count to 0 and the next tick awards it.
	 */
	public void addAchievement(Achievement giveWhenCan)
	{
		Object[] add = new Object[3];
		add[0] = giveWhenCan;

		add[1] = new Integer(1);
		add[2] = new Boolean(false);
		delayed.add(add);

	}

	/**
	 * wait is in ticks. A true flag starts counting now, and false starts only once the parent is
	 * held. With a negative wait the count never reaches 0.
	 */
	public void addAchievement(Achievement giveWhenCan, int wait,
			boolean waitAtLeast_orWaitAfter)
	{
		Object[] add = new Object[3];
		add[0] = giveWhenCan;

		add[1] = wait;
		add[2] = waitAtLeast_orWaitAfter;
		delayed.add(add);

	}
}
