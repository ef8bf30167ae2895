/*
 * Rejects an end index i above size i2, and i equal to i2 passes.
 */
package collections;

abstract class RangeChecksKt {
    public static final void checkToIndex(int i, int i2) {
        if (i <= i2) {
            return;
        }
        throw new IndexOutOfBoundsException("toIndex (" + i + ") is greater than size (" + i2 + ").");
    }
}
