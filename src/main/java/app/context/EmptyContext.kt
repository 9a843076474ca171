package app.context

import java.io.Serializable

/**
 * The context with no elements.
 */
@SinceKotlin("1.3")
public object EmptyContext : Context2, Serializable {
    private const val serialVersionUID: Long = 0
    private fun readResolve(): Any = EmptyContext

    public override fun <E : Context2.Element> get(key: Context2.Key<E>): E? = null
    public override fun <R> fold(initial: R, operation: (R, Context2.Element) -> R): R = initial
    public override fun plus(context: Context2): Context2 = context
    public override fun minusKey(key: Context2.Key<*>): Context2 = this
    public override fun hashCode(): Int = 0
    public override fun toString(): String = "EmptyContext"
}
