/*
 * Wraps one element, which may be null, in Collections.singletonList, an immutable list of size
 * one.
 */
package collections;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

abstract class SingletonListKt {
    public static List singletonList2(Object obj) {
        List list = Collections.singletonList(obj);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
        return list;
    }
}
