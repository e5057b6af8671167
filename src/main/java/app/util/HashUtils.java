/*
 * Adds the Boolean hash of flag to value, then multiplies the sum by multiplier.
 */
package app.util;

public final class HashUtils {
    public static final int combineHash(boolean flag, int value, int multiplier) {
        return (value + Boolean.hashCode(flag)) * multiplier;
    }
}
