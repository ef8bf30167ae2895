/*
 * Keyed context whose elements are themselves contexts that report their own key.
 */
package coroutines;

public interface CoroutineContext {

    public interface Element extends CoroutineContext {
        Key getKey();
    }

    public interface Key {
    }

    Element get(Key key);
}
