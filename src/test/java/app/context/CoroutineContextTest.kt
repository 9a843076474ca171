/*
 * Unit tests for the context type in app.context: combining with plus, lookup by key, fold,
 * minusKey, equality, hashing and the EmptyContext singleton. Elements are built on separate Key
 * instances, and a small Interceptor implementation whose key is the Interceptor companion checks
 * where interceptors are placed.
 */
package app.context

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CoroutineContextTest {
    /**
     * Each instance is a distinct key, so minusKey with a fresh Key() matches nothing and returns
     * the very same context.
     */
    class Key : CoroutineContext.Key<CoroutineContext.Element>

    class E(private val name: String, override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {
        override fun toString() = name
    }

    class I : Interceptor {
        override val key: CoroutineContext.Key<*> get() = Interceptor
        override fun toString() = "I"
    }

    private val ka = Key()
    private val kb = Key()
    private val kc = Key()
    private val a = E("a", ka)
    private val b = E("b", kb)
    private val c = E("c", kc)

    @Test
    fun plusCombinesReplacesByKeyAndKeepsTheInterceptorLast() {
        val abc = a + b + c
        assertEquals("[a, b, c]", abc.toString())
        assertSame(b, abc[kb])
        assertEquals("abc", abc.fold("") { acc, e -> acc + e })
        assertSame(a, a + EmptyContext)
        assertSame(a, EmptyContext + a)

        val a2 = E("a2", ka)
        assertSame(a2, a + a2)
        // Adding an element whose key is already present drops the old one and appends the new
        // one: a+b+c plus a2 prints [b, c, a2].
        assertEquals("[b, c, a2]", (abc + a2).toString())

        val i = I()
        // The interceptor prints last even when it is added first or in the middle.
        assertEquals("[a, I]", (i + a).toString())
        assertEquals("[a, b, I]", (a + i + b).toString())
        assertSame(i, (a + i + b)[Interceptor])
        assertNull(abc[Interceptor])
    }

    @Test
    fun minusKeyEqualsHashCodeAndTheEmptyContext() {
        val abc = a + b + c
        assertEquals("[a, c]", abc.minusKey(kb).toString())
        assertSame(abc, abc.minusKey(Key()))
        assertSame(b, (a + b).minusKey(ka))
        assertSame(a, (a + b).minusKey(kb))
        assertSame(EmptyContext, a.minusKey(ka))
        assertSame(a, a.minusKey(kb))
        assertNull(a[kb])

        assertEquals(abc, c + a + b)
        assertEquals(abc.hashCode(), (c + b + a).hashCode())
        assertNotEquals(abc, a + b)
        assertNotEquals(a + b, abc)
        // E does not override equals, so an element with the same name and key is still a
        // different element.
        assertNotEquals(a + b, a + E("b", kb))

        assertNull(EmptyContext[ka])
        assertEquals(7, EmptyContext.fold(7) { _, _ -> 0 })
        assertSame(EmptyContext, EmptyContext.minusKey(ka))
        assertEquals(0, EmptyContext.hashCode())
        assertEquals("EmptyContext", EmptyContext.toString())
    }
}
