package app.log;

/**
 * Switch for debug logging.
 */
public final class Logger {
    /**
     * Off by default; it is mutable, so it can be switched at run time.
     */
    public static boolean openLog = false;
}
