/*
 * Holds a context as a left-leaning chain in which each node pairs an older context on the left
 * with one newer element. Lookups walk from the newest element leftward, fold visits elements
 * oldest first, and minusKey rebuilds only the nodes in front of the removed one. Equality and
 * hashing ignore element order.
 */
package app.context

import java.io.Serializable

@SinceKotlin("1.3")
internal class CombinedContext(
        private val left: CoroutineContext,
        private val element: CoroutineContext.Element
) : CoroutineContext, Serializable {

    private fun containsElement(element: CoroutineContext.Element): Boolean =
            get(element.key) == element

    /**
     * Assumes the innermost left is a single Element, and checks that every element of the given
     * chain is found in this context.
     */
    private tailrec fun containsAll(context: CombinedContext): Boolean {
        if (!containsElement(context.element)) return false
        val next = context.left
        if (next is CombinedContext) {
            return containsAll(next)
        }
        return containsElement(next as CoroutineContext.Element)
    }


    override fun equals(other: Any?): Boolean =
            this === other || other is CombinedContext
                    && other.size() == size() && other.containsAll(this)

    /**
     * Recursion makes this the sum of every element's hash, so chains holding the same elements in
     * a different order hash alike, which matches equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
            operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // Example: Combined(A, B).minusKey(A's key) leaves EmptyContext on the left, so B
            // alone is returned.
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because the last node's left counts as one element.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
