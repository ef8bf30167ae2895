/*
 * Lookup helpers over any Iterable that use the List or Collection method when the type allows and
 * otherwise walk the iterator. contains2 falls back on indexOf2, which compares with
 * Intrinsics.areEqual and so also matches null elements.
 */
package collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

abstract class IterablesKt extends BaseIterables {
    public static boolean contains2(Iterable iterable, Object obj) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        if (iterable instanceof Collection) {
            return ((Collection) iterable).contains(obj);
        }
        return indexOf2(iterable, obj) >= 0;
    }

    /**
     * Returns null both for an empty iterable and for a null first element, so a caller cannot
     * tell the two apart.
     */
    public static Object first(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                return null;
            }
            return list.get(0);
        }
        Iterator it = iterable.iterator();
        if (it.hasNext()) {
            return it.next();
        }
        return null;
    }

    public static final int indexOf2(Iterable iterable, Object obj) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        if (iterable instanceof List) {
            return ((List) iterable).indexOf(obj);
        }
        int i = 0;
        for (Object obj2 : iterable) {
            // i only turns negative after wrapping past Integer.MAX_VALUE, and then
            // ListsKt.throwIndexOverflow throws rather than returning a wrong index.
            if (i < 0) {
                ListsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(obj, obj2)) {
                return i;
            }
            i++;
        }
        return -1;
    }
}
