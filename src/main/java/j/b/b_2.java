package j.b;

public interface b_2<T> {

    /**
     * Takes the c_2 subscription handle, before any onNext, onComplete or onError call.
     */
    void a(c_2 subscription);

    void onNext(T t);

    void onComplete();

    void onError(Throwable e);
}
