/*
 * Building both readers installs them over the API's default season and biome readers.
 */
package ZalraNo.Seasons.api_seasons;

public class SeasonsAPI_setup {

	public static void setup() {
		new SeasonsSeasonReader();
		new SeasonsBiomeReader();
	}

}
