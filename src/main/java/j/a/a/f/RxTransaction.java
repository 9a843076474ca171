/*
 * Session-level counterpart of RxDao: neither constructor stores the session, and only the
 * two-argument one forwards the scheduler to RxBase.
 */
package j.a.a.f;

import org.greenrobot.greendao.annotation.apihint.Experimental;

import org.greenrobot.greendao.AbstractDaoSession;

import rx.Scheduler;

@Experimental
public class RxTransaction extends RxBase {

    /**
     * This constructor implicitly calls the no-argument RxBase constructor.
     */
    public RxTransaction(AbstractDaoSession session) {
    }

    public RxTransaction(AbstractDaoSession session, Scheduler scheduler) {
        super(scheduler);
    }

}
