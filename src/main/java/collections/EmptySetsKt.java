/*
 * Returns the shared EmptySet.INSTANCE, so every call yields one object.
 */
package collections;

import java.util.Set;

abstract class EmptySetsKt extends BaseSets {
    public static Set emptySet() {
        return EmptySet.INSTANCE;
    }
}
