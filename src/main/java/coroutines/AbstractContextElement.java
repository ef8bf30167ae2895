/*
 * Base for context elements that stores a non-null key at construction and returns that same key
 * from getKey.
 */
package coroutines;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key key;

    public AbstractContextElement(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override // coroutines.CoroutineContext.Element
    public CoroutineContext.Key getKey() {
        return this.key;
    }
}
