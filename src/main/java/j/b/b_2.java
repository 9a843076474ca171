package j.b;

import org.reactivestreams.Subscription;

public interface b_2<T> {

    /**
     * Takes the subscription handle, before any onNext, onComplete or onError call.
     */
    void a(Subscription subscription);

    void onNext(T t);

    void onComplete();

    void onError(Throwable e);
}
