/*
 * An empty final class with no members beyond its implicit constructor.
 */
package mobi.wellato.os;

public final class ScalaUtils {
}
