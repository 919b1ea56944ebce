/*
 * Runtime-retained field annotation listing path strings, which RouterHelper reads reflectively to
 * build its path-to-destination mappings.
 */
package app.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface RouteField {
	String[] value();
}
