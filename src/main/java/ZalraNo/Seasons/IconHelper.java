/*
 * Names texture resources in the seasonsmod domain as domain:name strings, covering achievement
 * icons, item icons and the autumn flower blocks. The text after the colon has to match each
 * resource's name exactly.
 */
package ZalraNo.Seasons;

public class IconHelper 
{
	public final static String Achievement_Spring	= "seasonsmod:Spring";
	public final static String Achievement_Summer	= "seasonsmod:Summer";
	public final static String Achievement_Autumn	= "seasonsmod:Autumn";
	public final static String Achievement_Winter	= "seasonsmod:Winter";
	
	public final static String Achievement_MyFace 	= "seasonsmod:WPf";
	public final static String Achievement_MyCM 	= "seasonsmod:Mcm";
	public final static String Achievement_OtherPony = "seasonsmod:oPy";
	public final static String Achievement_Questionmark = "seasonsmod:Questionmark";
	
	public final static String SeasonWatch			= "seasonsmod:SeasonWatch";
	public final static String ThermometerBase		= "seasonsmod:ThermometerBase";
	
	public final static String Block_redFlowerAutumn = "seasonsmod:flower_red";
	public final static String Block_yellowFlowerAutumn = "seasonsmod:flower_yellow";
	
	/**
	 * Item icon names, held as compile-time constants, so code that uses them embeds the text.
	 */
	public final static String Item_WIP				= "seasonsmod:WIP";
	public final static String Item_BlueFeather		= "seasonsmod:BlueFeather";
	public final static String Item_Snowflake		= "seasonsmod:Snowflake";
}
