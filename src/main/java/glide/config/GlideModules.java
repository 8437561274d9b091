/*
 * Lists module and extension class names; CLASS retention keeps the annotation in bytecode for
 * tools but not for runtime reflection.
 */
package glide.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GlideModules {

    String[] extensions() default {};

    String[] modules() default {};
}
