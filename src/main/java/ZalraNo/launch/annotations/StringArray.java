/*
 * Runtime-visible wrapper around a string array, since annotation members cannot be arrays of
 * arrays.
 */
package ZalraNo.launch.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StringArray {
	public String[] value();
}
