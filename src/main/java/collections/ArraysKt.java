/*
 * Static array helpers: null-checked list views and range copies over int, long and Object arrays.
 * Copies go through System.arraycopy, the mask-taking variants fill in default bounds before
 * delegating to the plain copy, and copyOfRange2 checks the end index against the length before
 * calling Arrays.copyOfRange.
 */
package collections;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

abstract class ArraysKt extends BaseArrays {
    /**
     * Checks the array is not null, wraps it with ArraysJvm.asList, and checks that result is not
     * null before returning it.
     */
    public static final List asList2(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        List list = ArraysJvm.asList(objArr);
        Intrinsics.checkNotNullExpressionValue(list, "asList(this)");
        return list;
    }

    /**
     * Copies source[startIndex, endIndex) into destination starting at destinationOffset. The count
     * is endIndex - startIndex, so startIndex = 2 and endIndex = 5 copy three elements.
     * System.arraycopy throws if either range runs past its array.
     */
    public static int[] copyIntoIntArray(int[] iArr, int[] destination,
            int destinationOffset, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(iArr, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(iArr, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /**
     * Same contract as the int copy: endIndex - startIndex elements land in destination from
     * destinationOffset, and the destination itself is returned.
     */
    public static long[] copyIntoLongArray(long[] jArr, long[] destination,
            int destinationOffset, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(jArr, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(jArr, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    public static Object[] copyIntoObjectArray(Object[] objArr, Object[] destination,
            int destinationOffset, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(objArr, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /**
     * Bits of mask select defaults: 2 sets destinationOffset to 0, 4 sets startIndex to 0, and 8
     * sets endIndex to the source length. Mask 14 copies the whole source to index 0.
     */
    public static int[] copyIntoIntArrayDefault(int[] iArr, int[] destination,
            int destinationOffset, int startIndex, int endIndex, int mask, Object obj) {
        return copyIntoIntArray(iArr, destination, (mask & 2) != 0 ? 0 : destinationOffset,
                (mask & 4) != 0 ? 0 : startIndex, (mask & 8) != 0 ? iArr.length : endIndex);
    }

    /**
     * Same mask bits as copyIntoIntArrayDefault, with mask 8 ending at objArr.length, so mask 12
     * with destinationOffset 3 copies the whole source to index 3.
     */
    public static Object[] copyIntoObjectArrayDefault(Object[] objArr, Object[] destination,
            int destinationOffset, int startIndex, int endIndex, int mask, Object obj) {
        return copyIntoObjectArray(objArr, destination, (mask & 2) != 0 ? 0 : destinationOffset,
                (mask & 4) != 0 ? 0 : startIndex, (mask & 8) != 0 ? objArr.length : endIndex);
    }

    public static Object[] copyOfRange2(Object[] objArr, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        // Arrays.copyOfRange would accept a toIndex past the length and pad with nulls, so this
        // check throws instead: length 3 with toIndex 5 fails with "toIndex (5) is greater than
        // size (3).".
        RangeChecksKt.checkToIndex(toIndex, objArr.length);
        Object[] objArr2 = Arrays.copyOfRange(objArr, fromIndex, toIndex);
        Intrinsics.checkNotNullExpressionValue(objArr2, "copyOfRange(this, fromIndex, toIndex)");
        return objArr2;
    }
}
