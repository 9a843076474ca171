package j.a.a.f;

import org.greenrobot.greendao.annotation.apihint.Experimental;

import rx.Scheduler;

@Experimental
public class b_2<T, K> extends a_2 {

    /**
     * The dao argument is ignored; only the scheduler goes to the superclass constructor.
     */
    @Experimental
    public b_2(j.a.a.a_2<T, K> dao, Scheduler scheduler) {
        super(scheduler);
    }
}
