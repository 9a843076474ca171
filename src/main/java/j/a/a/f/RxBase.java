/*
 * Empty base for the Rx wrappers: both constructors ignore their arguments and keep no state.
 */
package j.a.a.f;

import org.greenrobot.greendao.annotation.apihint.Experimental;
import org.greenrobot.greendao.annotation.apihint.Internal;

import rx.Scheduler;

@Internal
public class RxBase {

    @Experimental
    public RxBase(Scheduler scheduler) {
    }

    public RxBase() {
    }
}
