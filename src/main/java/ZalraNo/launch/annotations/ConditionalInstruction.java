/*
 * Annotation for methods and constructors, kept in class files only, nesting EditInstruction
 * values and StringArray groups.
 */
package ZalraNo.launch.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ConditionalInstruction {
	
	public EditInstruction[] edit();
	// Left unset, this is one group holding a single element, not an empty array.
	public StringArray[] ifReplaceOrder() default {@StringArray("")};
}
