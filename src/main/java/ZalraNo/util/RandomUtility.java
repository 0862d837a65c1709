/*
 * Uniform random numbers between two bounds plus chance checks built on them. The get and unseeded
 * variants create a fresh Random per call, while the others draw from the caller's Random.
 */
package ZalraNo.util;

import java.util.Random;

public class RandomUtility {
	
	public static double getDouble(double topBound, double bottomBound){
		return nextDouble(new Random(), topBound, bottomBound);
	}
	
	/**
	 * Scales a value in [0, 1) onto the span: top 10, bottom 4 and a draw of 0.5 give 0.5 * 6 + 4
	 * = 7. The result lies in [bottom, top) when top exceeds bottom.
	 */
	public static double nextDouble(Random rand, double topBound, double bottomBound){
		return (rand.nextDouble() * (topBound - bottomBound)) + bottomBound;
	}
	
	public static float nextFloat(Random rand, float topBound, float bottomBound){
		return (rand.nextFloat() * (topBound - bottomBound)) + bottomBound;
	}
	
	public static float getFloat(float topBound, float bottomBound){
		return nextFloat(new Random(), topBound, bottomBound);
	}
	
	/**
	 * Draws in [0, range) and succeeds below success, so the chance is success / range when 0 <=
	 * success <= range; range 100 and success 25 give 25 percent.
	 */
	public static boolean randomSuccess(double range, double success){
		return (getDouble(range, 0) < success);
	}
	
	public static boolean randomSuccess(float range, float success){
		return (getFloat(range, 0) < success);
	}
	
	public static boolean randomSuccess(double range, double success, Random rand){
		return nextDouble(rand, range, 0) < success;
	}
	
	public static boolean randomSuccess(float range, float success, Random rand){
		return nextFloat(rand, range, 0) < success;
	}
	
}
