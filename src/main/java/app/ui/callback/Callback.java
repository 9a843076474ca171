package app.ui.callback;

/**
 * Answers of the privacy policy dialog.
 */
public interface Callback {
    /**
     * Takes any number of arguments, including none.
     */
    void disablePrivacyPolicyArgs(Object... args);

    void disablePrivacyPolicy();
}
