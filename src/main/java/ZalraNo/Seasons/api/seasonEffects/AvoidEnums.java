/*
 * Holds the two enums whose ordinals index the listener registry's table.
 */
package ZalraNo.Seasons.api.seasonEffects;

public class AvoidEnums {
	public static enum ListenerOrder { Early, Medium, Late }
	public static enum AvoidClassification { armor, potion, other }
}
