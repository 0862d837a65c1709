/*
 * Annotation kept in the class file but hidden from runtime reflection, placed on types, holding
 * fully qualified interface names.
 */
package ZalraNo.launch.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AddInterface {
	public String[] fullInterfaceName();
}
