package ZalraNo.util;

/**
 * This class will allow limiting variables that deal with iterations.<br>
 * <br>
 * To use:<br>
 * Make the object outside of a loop or large switch and increase the class when you need to evaluate the variable.<br>
 * The next iteration method will return true when it hits your defined limit for the class.  At that point, it will reset the counter.<br>
 * The limit must be greater than 0.  Otherwise, an IllegalArgumentException is thrown.
 */
public class IterationLimiter {
	
	private int limitFactor;
	private int iteration;

	public IterationLimiter(int limiter){
		if(limiter <= 0) throw new IllegalArgumentException();
		this.limitFactor = limiter;
	}
	
	/**
	 * start may be any int. A negative start delays the first true: with limit 3 and start -2, the
	 * fifth call returns true.
	 */
	public IterationLimiter(int limiter, int start){
		if(limiter <= 0) throw new IllegalArgumentException();
		this.limitFactor = limiter;
		this.iteration = start;
	}
	
	/**
	 * returns whether or not this became the limit (and thus resets the counter for the next time).
	 */
	public boolean nextIteration(){
		iteration++;
		if(iteration >= limitFactor){
			// Subtracting instead of zeroing carries any excess over. With limit 3 and start 5,
			// the call reaches 6, returns true and leaves 3.
			iteration -= limitFactor;
			return true;
		} else {
			return false;
		}
	}
}
