/*
 * Member-less marker annotation; without @Retention it is not visible to runtime reflection.
 */
package app.annotations;

public @interface MarkerAnnotationC {
}
