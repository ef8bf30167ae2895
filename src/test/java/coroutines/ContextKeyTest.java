/*
 * Checks how context keys chain to a base key and how a key casts elements. A sub-key built on
 * another sub-key must match itself and the root key but not the key in between. tryCast must pass
 * through only what its cast function accepts.
 */
package coroutines;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ContextKeyTest {
    private static class Key extends AbstractContextKey {
        Key(CoroutineContext.Key baseKey) {
            // The cast function returns the element when it is this test's Element and null
            // otherwise.
            super(baseKey, element -> element instanceof Element ? element : null);
        }
    }

    private static class Element extends AbstractContextElement {
        Element(CoroutineContext.Key key) {
            super(key);
        }

        @Override
        public CoroutineContext.Element get(CoroutineContext.Key key) {
            // An element answers only for its own key, compared by identity.
            return key == getKey() ? this : null;
        }
    }

    @Test
    public void subKeysMatchThemselvesAndTheirRoot() {
        CoroutineContext.Key a = new CoroutineContext.Key() {
        };
        Key b = new Key(a);
        Key c = new Key(b);
        assertTrue(c.isSubKey(a));
        assertTrue(c.isSubKey(c));
        // The intermediate key b does not count as a match for c.
        assertFalse(c.isSubKey(b));

        Element element = new Element(c);
        assertSame(c, element.getKey());
        assertSame(element, c.tryCast(element));
        // An anonymous element of another class fails the cast, so tryCast gives null.
        assertNull(c.tryCast(new AbstractContextElement(a) {
            @Override
            public CoroutineContext.Element get(CoroutineContext.Key key) {
                return null;
            }
        }));
    }
}
