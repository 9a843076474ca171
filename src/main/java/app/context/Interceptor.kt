/*
 * Element type that plus keeps outermost, found through its companion key.
 */
package app.context

@SinceKotlin("1.3")
public interface Interceptor : CoroutineContext.Element {
    public companion object Key : CoroutineContext.Key<Interceptor>
}
