/*
 * Declares an empty final class with no fields or methods.
 */
package dk.zaltara.android.KitchenTimer;

public final class ReservedHolder {
}
