package j.a.a.f;

import org.greenrobot.greendao.annotation.apihint.Experimental;

import org.greenrobot.greendao.AbstractDaoSession;

import rx.Scheduler;

@Experimental
public class c_2 extends a_2 {

    /**
     * This constructor ignores the session and calls the no-argument superclass constructor.
     */
    public c_2(AbstractDaoSession session) {
    }

    public c_2(AbstractDaoSession session, Scheduler scheduler) {
        super(scheduler);
    }

}
