package j.a.a.f;

import org.greenrobot.greendao.annotation.apihint.Experimental;

import rx.Scheduler;

@Experimental
public class c_2 extends a_2 {

    /**
     * This constructor ignores the session and calls the no-argument superclass constructor.
     */
    public c_2(j.a.a.c_2 session) {
    }

    public c_2(j.a.a.c_2 session, Scheduler scheduler) {
        super(scheduler);
    }

}
