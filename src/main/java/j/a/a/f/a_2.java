package j.a.a.f;

import org.greenrobot.greendao.annotation.apihint.Experimental;
import org.greenrobot.greendao.annotation.apihint.Internal;

import rx.Scheduler;

/**
 * The Scheduler passed to the constructor is never stored, so no scheduler reaches subclasses.
 */
@Internal
public class a_2 {

    @Experimental
    public a_2(Scheduler scheduler) {
    }

    public a_2() {
    }
}
