/*
 * Annotation for methods and constructors, kept in class files only, with one flag that stays
 * false unless set.
 */
package ZalraNo.launch.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface EditInstruction {
	public boolean replace() default false;
}
