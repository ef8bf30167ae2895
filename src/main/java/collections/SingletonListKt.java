package collections;

import java.util.Collections;
import java.util.List;

abstract class SingletonListKt {
    /**
     * The element may be null. Only the returned list is checked non-null.
     */
    public static List singletonList2(Object obj) {
        List list = Collections.singletonList(obj);
        jvm.Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
        return list;
    }
}
