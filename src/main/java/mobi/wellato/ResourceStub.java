/*
 * Declares an empty final class with only the implicit constructor.
 */
package mobi.wellato;

public final class ResourceStub {
}
