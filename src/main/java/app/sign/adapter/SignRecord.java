/*
 * Adds a timestamp field to SignedData.
 */
package app.sign.adapter;

import com.module.library.data.SignedData;

public class SignRecord extends SignedData {
    public long timestamp;
}
