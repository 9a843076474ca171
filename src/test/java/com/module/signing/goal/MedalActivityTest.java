/*
 * Robolectric test of the medal screen. It stores three sign-in records, then checks the count
 * text and the six medal tiles with their thresholds.
 */
package com.module.signing.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.App;
import app.res.DrawableIds;
import app.res.IdResources;

import com.module.library.data.SignedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MedalActivityTest {

    @Test
    public void countsSignsAndNamesSixMedalsWithThresholds() {
        for (int i = 0; i < 3; i++) {
            // Three records for parent 1 with distinct times; the screen's count comes from these
            // rows.
            App.getInstance().getDaoSession().getSignedDataDao().insert(new SignedData(null, 1L, 1, "a", 1000L * i));
        }
        MedalActivity medal = Robolectric.buildActivity(MedalActivity.class).setup().get();
        TextView count = medal.findViewById(IdResources.signed_count);
        assertEquals("累计打卡:3次", count.getText().toString());
        Spanned text = (Spanned) count.getText();
        // The first AbsoluteSizeSpan in the count text must cover exactly the number "3".
        AbsoluteSizeSpan big = text.getSpans(0, text.length(), AbsoluteSizeSpan.class)[0];
        assertEquals("3", text.subSequence(text.getSpanStart(big), text.getSpanEnd(big)).toString());

        String[] names = {"青铜勋章", "白银勋章", "黄金勋章", "白金勋章", "黑金勋章", "王者勋章"};
        // The sign-in count each medal needs, in tile order.
        int[] times = {100, 200, 300, 500, 1000, 3000};
        ViewGroup tiles = medal.findViewById(IdResources.medal_layout);
        assertEquals(6, tiles.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(names[i], ((TextView) tiles.getChildAt(i).findViewById(IdResources.medal_text)).getText().toString());
            assertEquals("打卡" + times[i] + "次", ((TextView) tiles.getChildAt(i).findViewById(IdResources.sign_time)).getText().toString());
            ImageView img = tiles.getChildAt(i).findViewById(IdResources.medal_img);
            // Three sign-ins are below even the smallest threshold of 100, and every tile is
            // expected to show the ic_medal_nomal drawable.
            assertEquals(DrawableIds.ic_medal_nomal, shadowOf(img.getDrawable()).getCreatedFromResId());
        }
        medal.findViewById(IdResources.back_view).performClick();
        assertTrue(medal.isFinishing());
    }
}
