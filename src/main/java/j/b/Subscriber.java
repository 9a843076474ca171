package j.b;

import org.reactivestreams.Subscription;

/**
 * It declares the same four methods as org.reactivestreams.Subscriber, but it is a separate type
 * and does not extend it.
 */
public interface Subscriber<T> {

    /**
     * Takes the subscription handle, before any onNext, onComplete or onError call.
     */
    void onSubscribe(Subscription subscription);

    void onNext(T t);

    void onComplete();

    void onError(Throwable e);
}
