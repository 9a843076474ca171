/*
 * Reverses the order of signed times by comparing the second record's time with the first's; for
 * times 5 and 9 the result is positive, so 9 sorts first.
 */
package app.signing.goal;

import com.module.library.data.SignedData;

import java.util.Comparator;

/** Orders sign records by signed time, newest first. */
public final class SignedTimeComparator<T>
        implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        SignedData signedData = (SignedData) t2;
        Long signedTime = signedData.getSignedTime();
        SignedData signedData2 = (SignedData) t;
        return signedTime.compareTo(Long.valueOf(signedData2.getSignedTime()));
    }
}
