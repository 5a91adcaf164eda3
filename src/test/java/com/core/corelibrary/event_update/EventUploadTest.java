/*
 * Robolectric test with Flurry shadowed, so logged events land in ShadowFlurry.events. It checks
 * that clicking the exit screen's native ad logs its values and stores a preference key built from
 * the ad id.
 */
package com.core.corelibrary.event_update;

import android.content.Intent;
import android.view.ViewGroup;

import com.bramerel.pip.Screens;
import com.bramerel.pip.activity.FinishActivity;
import com.core.corelibrary.ShadowFlurry;
import com.core.corelibrary.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowFlurry.Config.class, ShadowFlurry.Agent.class}, instrumentedPackages = "com.flurry")
public class EventUploadTest {

    /** A click on the exit screen's native ad reaches Flurry with its values, and the id is marked launched. */
    @Test
    public void adClickReachesFlurry() {
        Screens.reset();
        FinishActivity finish = Screens.start(FinishActivity.class, new Intent());
        // Cleared after the screen starts, so index 0 is the click and not an event logged while
        // the screen opened.
        ShadowFlurry.events.clear();
        ((ViewGroup) finish.findViewById(com.bramerel.pip.R.id.adRoot)).getChildAt(0).performClick();
        Map<String, String> event = ShadowFlurry.events.get(0);
        assertEquals("click", event.get("action"));
        assertEquals("FinishNative", event.get("name"));
        assertEquals("insert", event.get("type"));
        assertEquals("mobpower", event.get("platform"));
        assertTrue(event.get("id").startsWith("mp_insert_"));
        assertTrue(SpUtils.INSTANCE.hasKey("frequently_" + event.get("id")));
    }
}
