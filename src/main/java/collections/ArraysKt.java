package collections;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

abstract class ArraysKt extends BaseArrays {
    /**
     * Rejects a null array, and the list ArraysJvm returns is checked non-null before it is handed
     * back.
     */
    public static final List asList2(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        List list = ArraysJvm.asList(objArr);
        Intrinsics.checkNotNullExpressionValue(list, "asList(this)");
        return list;
    }

    /**
     * Copies source[i2, i3) into destination starting at offset i. The count is i3 - i2, so i2 = 2
     * and i3 = 5 copy three elements. System.arraycopy throws if either range runs past its array.
     */
    public static int[] copyIntoIntArray(int[] iArr, int[] destination, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(iArr, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(iArr, i2, destination, i, i3 - i2);
        return destination;
    }

    /**
     * Same contract as copyIntoIntArray, for long arrays.
     */
    public static long[] copyIntoLongArray(long[] jArr, long[] destination, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(jArr, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(jArr, i2, destination, i, i3 - i2);
        return destination;
    }

    /**
     * Same contract as copyIntoIntArray, for object arrays.
     */
    public static Object[] copyIntoObjectArray(Object[] objArr, Object[] destination, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(objArr, i2, destination, i, i3 - i2);
        return destination;
    }

    /**
     * Bits of i4 select defaults: 2 sets offset i to 0, 4 sets start i2 to 0, and 8 sets end i3 to
     * the source length. Mask 14 copies the whole source to index 0.
     */
    public static int[] copyIntoIntArrayDefault(int[] iArr, int[] destination, int i, int i2, int i3, int i4, Object obj) {
        return copyIntoIntArray(iArr, destination, (i4 & 2) != 0 ? 0 : i, (i4 & 4) != 0 ? 0 : i2, (i4 & 8) != 0 ? iArr.length : i3);
    }

    public static Object[] copyIntoObjectArrayDefault(Object[] objArr, Object[] destination, int i, int i2, int i3, int i4, Object obj) {
        return copyIntoObjectArray(objArr, destination, (i4 & 2) != 0 ? 0 : i, (i4 & 4) != 0 ? 0 : i2, (i4 & 8) != 0 ? objArr.length : i3);
    }

    public static Object[] copyOfRange2(Object[] objArr, int i, int i2) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        // Arrays.copyOfRange pads with nulls when toIndex passes the end, so that case is rejected
        // here first.
        RangeChecksKt.checkToIndex(i2, objArr.length);
        Object[] objArr2 = Arrays.copyOfRange(objArr, i, i2);
        Intrinsics.checkNotNullExpressionValue(objArr2, "copyOfRange(this, fromIndex, toIndex)");
        return objArr2;
    }
}
