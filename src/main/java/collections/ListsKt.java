/*
 * Read-only list factories: listOf maps a zero-length array to the shared EmptyList.INSTANCE and
 * any other array to ArraysKt.asList2 over that array.
 */
package collections;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

abstract class ListsKt extends SingletonListKt {
    public static List emptyList() {
        return EmptyList.INSTANCE;
    }

    public static List listOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements.length > 0) {
            return ArraysKt.asList2(elements);
        }
        return emptyList();
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
