package j.a.a.f;

import org.greenrobot.greendao.annotation.apihint.Experimental;

import org.greenrobot.greendao.AbstractDao;

import rx.Scheduler;

@Experimental
public class b_2<T, K> extends a_2 {

    /**
     * The dao argument is ignored; only the scheduler goes to the superclass constructor.
     */
    @Experimental
    public b_2(AbstractDao<T, K> dao, Scheduler scheduler) {
        super(scheduler);
    }
}
