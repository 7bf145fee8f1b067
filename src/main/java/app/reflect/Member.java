/*
 * Marker subtype of Callable2 that adds no members of its own.
 */
package app.reflect;

public interface Member extends Callable2 {
}
