/*
 * Defines a keyed set of elements in which each key appears at most once. A single Element is
 * itself a context of size one, and adding contexts builds CombinedContext chains.
 */
package app.context

@SinceKotlin("1.3")
public interface CoroutineContext {

    public operator fun <E : Element> get(key: Key<E>): E?

    public fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /**
     * Each added element first evicts any entry with the same key, so the newer element replaces
     * the older one.
     */
    public operator fun plus(context: CoroutineContext): CoroutineContext =
            if (context === EmptyContext) this else
                context.fold(this, { acc, element ->
                    val removed = acc.minusKey(element.key)
                    if (removed === EmptyContext) element else {
                        val interceptor = removed[Interceptor]
                        // An Interceptor left in the rest is moved to the outermost node so get
                        // reaches it first. Example: Combined(A, I) plus B gives
                        // Combined(Combined(A, B), I).
                        if (interceptor == null) CombinedContext(removed, element) else {
                            val left = removed.minusKey(Interceptor)
                            if (left === EmptyContext) CombinedContext(element, interceptor) else
                                CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                })

    public fun minusKey(key: Key<*>): CoroutineContext

    public interface Key<E : Element>

    public interface Element : CoroutineContext {
        public val key: Key<*>

        /**
         * The unchecked cast holds only if each key is paired with its element's type.
         */
        public override operator fun <E : Element> get(key: Key<E>): E? =
                @Suppress("UNCHECKED_CAST")
                if (this.key == key) this as E else null

        public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
                operation(initial, this)

        public override fun minusKey(key: Key<*>): CoroutineContext =
                if (this.key == key) EmptyContext else this
    }
}
