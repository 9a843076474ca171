package app.base;

import android.app.Application;

import com.module.library.db.greendao.gen.DaoMaster;
import com.module.library.db.greendao.gen.DaoSession;

/**
 * The application: holds itself in instance and opens the greenDAO database once in onCreate.
 */
public class App extends Application {
    /**
     * Null until onCreate runs; getInstance, DaoHolder and PreferenceManager all read it.
     */
    public static App instance;

    public DaoSession daoSession;

    public static App getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The file name fixes where the data lives; a different name opens a separate, empty
        // database.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "signing.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Static access to the session of the running application.
     */
    public static class DaoHolder {
        /**
         * Throws NullPointerException if called before the application's onCreate has set
         * instance.
         */
        public static DaoSession getDaoSession() {
            return instance.getDaoSession();
        }
    }
}
