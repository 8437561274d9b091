package app.annotation;

/** Marks a static helper method. */
public @interface StaticMethod {
}
