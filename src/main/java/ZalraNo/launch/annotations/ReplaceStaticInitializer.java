/*
 * Member-free field annotation kept in the class file but not visible to runtime reflection.
 */
package ZalraNo.launch.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface ReplaceStaticInitializer {

}
