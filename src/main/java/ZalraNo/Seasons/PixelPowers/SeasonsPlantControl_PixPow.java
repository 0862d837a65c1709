/*
 * Supplies season-dependent multipliers to the PixPow plant API. The constructor registers the
 * instance with PixPowPlantAPI, and each callback reads currentSeason from
 * SeasonsMod.proxy.worldData.getSettings(world) and returns a fixed value for that event or
 * placement and season. Tree callbacks treat the three apple kinds apart from Cherry, while plant
 * and placement callbacks depend only on the event and the season. A season string other than the
 * four compared names yields 1, and an unexpected enum value calls error() and also yields 1.
 */
package ZalraNo.Seasons.PixelPowers;

import ZalraNo.Seasons.SeasonsMod;
import ZalraNo.Seasons.Seasons_WorldData;

import net.minecraft.world.World;

import dallelin.pixelpowers.api.IPlantControl;
import dallelin.pixelpowers.api.PixPowPlantAPI;

public class SeasonsPlantControl_PixPow implements IPlantControl
{
	public SeasonsPlantControl_PixPow()
	{
		// Registration happens during construction, so creating the object is enough to hook it
		// into the API.
		PixPowPlantAPI.registerPlantController(this);
	}
	
	/**
	 * Set on the first error() call, so the severe message is logged and displayed only once per
	 * instance, however many callbacks reach unknown cases.
	 */
	private boolean errored = false;
	private void error()
	{
		if(this.errored)return;
		this.errored = true;
		SeasonsMod.proxy.logAndDisplay_severe("Seasons: If you see this, tell Cloud_Tinker that the PixPow plant API changed");
	}

	@Override
	public float getChanceMuliplier(PixPowPlantAPI.TreeEvent event, PixPowPlantAPI.TreeType type, World world, int x, int y, int z)
	{
		// SaplingDrop returns 1 before the settings lookup, so sapling drops never depend on the
		// season and need no world data.
		if(event==PixPowPlantAPI.TreeEvent.SaplingDrop)
		{
			return 1;
		}
		Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);
		// The apple cases share one table, and every path in each inner switch returns, so control
		// never falls from the apple block into the Cherry block.
		switch(type)
		{
			case RedApple:case YellowApple:case GreenApple:
			{
				switch(event)
				{
					case FruitGrow:
					{
						// currentSeason must not be null, since equals is called on it; a season
						// that is non-null but unrecognised falls through to 1.
						if(wDat.currentSeason.equals("Spring"))
						{
							return 0.95F;
						}
						else if(wDat.currentSeason.equals("Summer"))
						{
							return 0.75F;
						}
						else if(wDat.currentSeason.equals("Autumn"))
						{
							return 0.33333334F;
						}
						else if(wDat.currentSeason.equals("Winter"))
						{
							return 0;
						}
						return 1;
					}
					// For apples, fruit fall rises through the year, from 0.25F in Spring to 3 in
					// Winter, the only apple value above 1.
					case FruitFall:
					{
						if(wDat.currentSeason.equals("Spring"))
						{
							return 0.25F;
						}
						else if(wDat.currentSeason.equals("Summer"))
						{
							return 0.5F;
						}
						else if(wDat.currentSeason.equals("Autumn"))
						{
							return 0.8F;
						}
						else if(wDat.currentSeason.equals("Winter"))
						{
							return 3;
						}
						return 1;
					}
					case SaplingDrop:
					{
						return 1;
					}
					// Reached by any TreeEvent value not listed above.
					default:
					{
						this.error();
						return 1;
					}
				}
			}
			// Cherry growth peaks in Spring at 1.1F and is 0 in Autumn, while fall is 3 in Autumn
			// and 0 in Winter, the reverse of the apples' Winter peak.
			case Cherry:
			{
				switch(event)
				{
					case FruitGrow:
					{
						if(wDat.currentSeason.equals("Spring"))
						{
							return 1.1F;
						}
						else if(wDat.currentSeason.equals("Summer"))
						{
							return 0.45F;
						}
						else if(wDat.currentSeason.equals("Autumn"))
						{
							return 0;
						}
						else if(wDat.currentSeason.equals("Winter"))
						{
							return 0.1F;
						}
						return 1;
					}
					case FruitFall:
					{
						if(wDat.currentSeason.equals("Spring"))
						{
							return 0.5F;
						}
						else if(wDat.currentSeason.equals("Summer"))
						{
							return 1.2F;
						}
						else if(wDat.currentSeason.equals("Autumn"))
						{
							return 3;
						}
						else if(wDat.currentSeason.equals("Winter"))
						{
							return 0;
						}
						return 1;
					}
					case SaplingDrop:
					{
						return 1;
					}
					default:
					{
						this.error();
						return 1;
					}
				}
			}
			// Tree types other than the three apples and Cherry get 1 and trigger the one-time
			// error message.
			default:
			{
				this.error();
				return 1;
			}
		}
	}
	@Override
	public float getChanceMuliplier(PixPowPlantAPI.PlantEvent event, World world, int x, int y, int z)
	{
		// Flower growth is highest in Autumn at 1.5F, while flower and grass spread are highest in
		// Spring; all three are 0 in Winter.
		Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);
		switch(event)
		{
			case FlowerGrow:
			{
				if(wDat.currentSeason.equals("Spring"))
				{
					return 0.5F;
				}
				else if(wDat.currentSeason.equals("Summer"))
				{
					return 0.75F;
				}
				else if(wDat.currentSeason.equals("Autumn"))
				{
					return 1.5F;
				}
				else if(wDat.currentSeason.equals("Winter"))
				{
					return 0;
				}
				return 1;
			}
			case FlowerSpread:
			{
				if(wDat.currentSeason.equals("Spring"))
				{
					return 1.25F;
				}
				else if(wDat.currentSeason.equals("Summer"))
				{
					return 1;
				}
				else if(wDat.currentSeason.equals("Autumn"))
				{
					return 0.25F;
				}
				else if(wDat.currentSeason.equals("Winter"))
				{
					return 0;
				}
				return 1;
			}
			case GrassSpread:
			{
				if(wDat.currentSeason.equals("Spring"))
				{
					return 1.5F;
				}
				else if(wDat.currentSeason.equals("Summer"))
				{
					return 0.75F;
				}
				else if(wDat.currentSeason.equals("Autumn"))
				{
					return 0.25F;
				}
				else if(wDat.currentSeason.equals("Winter"))
				{
					return 0;
				}
				return 1;
			}
			default:
			{
				this.error();
				return 1;
			}
		}
	}
	@Override
	public float getValueMuliplier(PixPowPlantAPI.PlacementValue placement, World world, int x, int y, int z)
	{
		Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);
		// Each placement value is 0 in Winter; for example, GrassSpreadRadius goes 1, 0.5F, 0.25F,
		// 0 from Spring to Winter.
		switch(placement)
		{
			case FlowerMaxAttempts:
			{
				if(wDat.currentSeason.equals("Spring"))
				{
					return 1.5F;
				}
				else if(wDat.currentSeason.equals("Summer"))
				{
					return 1;
				}
				else if(wDat.currentSeason.equals("Autumn"))
				{
					return 0.5F;
				}
				else if(wDat.currentSeason.equals("Winter"))
				{
					return 0;
				}
				return 1;
			}
			case FlowerSpreadRadius:
			{
				if(wDat.currentSeason.equals("Spring"))
				{
					return 1.25F;
				}
				else if(wDat.currentSeason.equals("Summer"))
				{
					return 1;
				}
				else if(wDat.currentSeason.equals("Autumn"))
				{
					return 0.75F;
				}
				else if(wDat.currentSeason.equals("Winter"))
				{
					return 0;
				}
				return 1;
			}
			case GrassMaxAttempts:
			{
				if(wDat.currentSeason.equals("Spring"))
				{
					return 1.5F;
				}
				else if(wDat.currentSeason.equals("Summer"))
				{
					return 1;
				}
				else if(wDat.currentSeason.equals("Autumn"))
				{
					return 0.5F;
				}
				else if(wDat.currentSeason.equals("Winter"))
				{
					return 0;
				}
				return 1;
			}
			case GrassSpreadRadius:
			{
				if(wDat.currentSeason.equals("Spring"))
				{
					return 1;
				}
				else if(wDat.currentSeason.equals("Summer"))
				{
					return 0.5F;
				}
				else if(wDat.currentSeason.equals("Autumn"))
				{
					return 0.25F;
				}
				else if(wDat.currentSeason.equals("Winter"))
				{
					return 0;
				}
				return 1;
			}
			default:
			{
				// Any PlacementValue not listed above gets 1 after error().
				this.error();
				return 1;
			}
		}
	}
}
