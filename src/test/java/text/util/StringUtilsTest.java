/*
 * Robolectric test of the StringUtils helpers that build text, append to a caller's builder and
 * write log entries.
 */
package text.util;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Xml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void helpersJoinTextAndNullBecomesNull() {
        assertEquals("ab!", StringUtils.startBuilderWith("a", "b").append('!').toString());
        assertEquals("a?", StringUtils.startBuilder("a").append('?').toString());
        // A null argument is written as the text null, not skipped.
        assertEquals("anull", StringUtils.concat("a", null));
        assertEquals("a1.5c", StringUtils.concatThree("a", 1.5, "c"));
        assertEquals("n-3", StringUtils.concatInt("n", -3));
        assertEquals("n" + Long.MAX_VALUE, StringUtils.concatLong("n", Long.MAX_VALUE));
        assertEquals("v[x]", StringUtils.concatObject("v", java.util.Arrays.asList("x")));

        StringBuilder builder = new StringBuilder("0");
        // Both append helpers write into the given builder and return its whole content, so the
        // second call continues from 0ab.
        assertEquals("0ab", StringUtils.appendStrings(builder, "a", "b"));
        assertEquals("0abnullc", StringUtils.appendObjectAndString(builder, null, "c"));
        assertEquals("0abnullc", builder.toString());

        XmlPullParser parser = Xml.newPullParser();
        // The parser's position description comes first, followed by the suffix.
        assertEquals(parser.getPositionDescription() + ": bad", StringUtils.appendParserPosition(parser, new StringBuilder(), ": bad"));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        assertEquals("list " + list, StringUtils.appendRecyclerLabel(list, new StringBuilder("list ")));

        // The arguments are message, value and tag, so the entry is the message followed by the
        // value, at VERBOSE under the given tag, read back through ShadowLog.
        StringUtils.logVerbose("message ", 42, "Tag");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Tag").get(0);
        assertEquals(Log.VERBOSE, item.type);
        assertEquals("message 42", item.msg);
    }
}
