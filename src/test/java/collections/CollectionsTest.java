/*
 * Unit tests that fix the collection helpers' behaviour. The empty factories must return shared
 * instances, and array copies must move a source range to a destination offset. Range copies must
 * reject an end past the size, array views must write through, and the iterable queries must give
 * the same answers for lists and for plain iterables.
 */
package collections;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CollectionsTest {
    @Test
    public void factoriesShareTheEmptyInstances() {
        assertSame(AbstractCollections.emptyList(), AbstractCollections.listOf());
        assertTrue(AbstractCollections.emptyList().isEmpty());
        assertSame(EmptySetsKt.emptySet(), EmptySetsKt.emptySet());
        assertTrue(EmptySetsKt.emptySet().isEmpty());

        Object[] elements = {"a", "b"};
        List list = AbstractCollections.listOf(elements);
        assertEquals(asList("a", "b"), list);
        // The list from listOf rejects add, so it cannot grow.
        assertThrows(UnsupportedOperationException.class, () -> list.add("c"));
        // singletonList2 must accept a null element and equal the JDK's one-element list that
        // holds null.
        assertEquals(Collections.singletonList(null), AbstractCollections.singletonList2(null));
    }

    @Test
    public void arrayCopiesTakeTheRangeToTheOffset() {
        // Destination offset 1 and source range 2 to 5 put the source elements 3, 4 and 5 at
        // destination indices 1 to 3, and both ends stay 0.
        assertArrayEquals(new int[] {0, 3, 4, 5, 0}, ArraysKt.copyIntoIntArray(new int[] {1, 2, 3, 4, 5, 6}, new int[5], 1, 2, 5));
        assertArrayEquals(new long[] {0, 3, 4, 5, 0}, ArraysKt.copyIntoLongArray(new long[] {1, 2, 3, 4, 5, 6}, new long[5], 1, 2, 5));
        // Source range 2 to 3 holds only "c", which lands at index 1 and leaves index 0 null.
        assertArrayEquals(new Object[] {null, "c"}, ArraysKt.copyIntoObjectArray(new Object[] {"a", "b", "c"}, new Object[2], 1, 2, 3));

        int[] source = {1, 2, 3};
        // With these arguments, all three source elements land at the start of the destination and
        // the last slot stays 0.
        assertArrayEquals(new int[] {1, 2, 3, 0}, ArraysKt.copyIntoIntArrayDefault(source, new int[4], 9, 9, 9, 14, null));
        // Here the expected result puts source elements 1 and 2 at destination indices 1 and 2.
        assertArrayEquals(new int[] {0, 1, 2, 0}, ArraysKt.copyIntoIntArrayDefault(source, new int[4], 1, 9, 2, 4, null));
        // Here source elements 2 and 3 land at indices 0 and 1.
        assertArrayEquals(new int[] {2, 3, 0, 0}, ArraysKt.copyIntoIntArrayDefault(source, new int[4], 9, 1, 9, 10, null));
        // The object variant gives a full copy of both elements.
        assertArrayEquals(new Object[] {"a", "b"}, ArraysKt.copyIntoObjectArrayDefault(new Object[] {"a", "b"}, new Object[2], 1, 1, 1, 14, null));
    }

    @Test
    public void arrayRangesAndViewsKeepTheirRules() {
        Object[] array = {"a", "b", "c", "d"};
        assertArrayEquals(new Object[] {"c", "d"}, ArraysKt.copyOfRange2(array, 2, 4));
        // toIndex 5 exceeds the length 4, so the call throws instead of padding, and the exact
        // message text is part of the check.
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class, () -> ArraysKt.copyOfRange2(array, 2, 5));
        assertEquals("toIndex (5) is greater than size (4).", e.getMessage());

        // asList2 gives a view over the array, so set(0) must change array[0].
        List view = ArraysKt.asList2(array);
        view.set(0, "z");
        assertEquals("z", array[0]);
        // A null array is rejected with NullPointerException rather than treated as empty.
        assertThrows(NullPointerException.class, () -> ArraysKt.asList2(null));
    }

    @Test
    public void iterableQueriesWorkOnListsAndPlainIterables() {
        List<String> list = asList("a", null, "b");
        // A method reference makes an Iterable that is not a List, so each query is also checked
        // through iteration alone.
        Iterable<String> plain = list::iterator;
        assertTrue(AbstractCollections.contains2(list, "b"));
        // Searching for null must match the null element.
        assertTrue(AbstractCollections.contains2(plain, null));
        assertFalse(AbstractCollections.contains2(plain, "c"));
        // indexOf2 counts from 0 on both kinds of input and gives -1 when the element is absent.
        assertEquals(2, AbstractCollections.indexOf2(list, "b"));
        assertEquals(2, AbstractCollections.indexOf2(plain, "b"));
        assertEquals(-1, AbstractCollections.indexOf2(plain, "c"));
        assertEquals("a", AbstractCollections.first(plain));
        // first returns null for an empty list and for an empty plain iterable instead of
        // throwing.
        assertNull(AbstractCollections.first(Collections.emptyList()));
        assertNull(AbstractCollections.first(Collections::emptyIterator));
    }
}
