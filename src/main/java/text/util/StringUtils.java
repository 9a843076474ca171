/*
 * Helpers that join text: two start a new StringBuilder, several join a prefix and a value with +,
 * the append methods add to a builder the caller passes and return its whole text, and the last
 * one writes to the verbose log.
 */
package text.util;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * StringBuilder.append writes the four letters null for a null String, so startBuilder(null)
     * gives a builder holding "null".
     */
    public static StringBuilder startBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder startBuilderWith(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Concatenation converts middle with String.valueOf, so concatThree("id=", 7, ";") gives
     * "id=7;" and a null middle gives "id=null;".
     */
    public static String concatThree(String first, Object middle, String last) {
        return first + middle + last;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * The builder is changed in place and the result includes what it held before: with "x" inside
     * and "a", "b" passed, the return is "xab" and the builder keeps that text.
     */
    public static String appendStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendObjectAndString(StringBuilder builder, Object value, String second) {
        builder.append(value);
        builder.append(second);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String second) {
        builder.append(parser.getPositionDescription());
        builder.append(second);
        return builder.toString();
    }

    /**
     * Appends the list itself, as its toString describes it.
     */
    public static String appendRecyclerLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView);
        return builder.toString();
    }

    /**
     * The third argument is the Log tag; the first two are joined to form the message.
     */
    public static void logVerbose(String prefix, Object message, String tag) {
        Log.v(tag, prefix + message);
    }
}
