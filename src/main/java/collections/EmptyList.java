/*
 * Provides one empty random-access list: size is always 0 and get throws for any index, so
 * inherited iteration and equality see no elements.
 */
package collections;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The one shared empty list. AbstractList rejects every change.
 */
final class EmptyList extends AbstractList implements RandomAccess {
    static final EmptyList INSTANCE = new EmptyList();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private EmptyList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
