/*
 * Generic DAO wrapper that neither stores the DAO nor keeps any state; it forwards only the
 * scheduler to RxBase, whose constructor does nothing with it.
 */
package j.a.a.f;

import org.greenrobot.greendao.annotation.apihint.Experimental;

import org.greenrobot.greendao.AbstractDao;

import rx.Scheduler;

@Experimental
public class RxDao<T, K> extends RxBase {

    @Experimental
    public RxDao(AbstractDao<T, K> dao, Scheduler scheduler) {
        super(scheduler);
    }
}
