/*
 * A singleton empty context: lookups find nothing, folding returns the initial value, and adding
 * another context gives that context unchanged.
 */
package app.context

import java.io.Serializable

/**
 * The context with no elements.
 */
@SinceKotlin("1.3")
public object EmptyContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0
    /**
     * Deserialization hands back the single object, so only one instance exists.
     */
    private fun readResolve(): Any = EmptyContext

    public override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null
    public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial
    /**
     * Empty plus anything is that thing, so no new context is built.
     */
    public override fun plus(context: CoroutineContext): CoroutineContext = context
    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
    public override fun hashCode(): Int = 0
    public override fun toString(): String = "EmptyContext"
}
