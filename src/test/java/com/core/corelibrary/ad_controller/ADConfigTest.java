/*
 * Robolectric tests of how ADConfig picks ad ids and reads its remote switches, with Flurry remote
 * config replaced by ShadowFlurry.remote. item parses the JSON array from getShowConfig and takes
 * its first entry; type 1 gives native ids, 2 banner ids and 3 insert ids. Request and launch
 * times stored through SpUtils decide which ids are skipped. The remote map is cleared after each
 * test so its values do not reach the next one.
 */
package com.core.corelibrary.ad_controller;

import android.content.Intent;

import com.bramerel.pip.Screens;
import com.bramerel.pip.activity.FinishActivity;
import com.core.corelibrary.CoreApp;
import com.core.corelibrary.R;
import com.core.corelibrary.ShadowFlurry;
import com.core.corelibrary.activity.MobPowerActivity;
import com.core.corelibrary.utils.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowFlurry.Config.class, ShadowFlurry.Agent.class}, instrumentedPackages = "com.flurry")
public class ADConfigTest {

    @After
    public void clearRemote() {
        ShadowFlurry.remote.clear();
    }

    private static JSONObject item(String name, int type) throws Exception {
        // Only the first item is read, so a result with no items would throw here.
        return new org.json.JSONArray(ADConfig.INSTANCE.getShowConfig(name, type)).getJSONObject(0);
    }

    /** The exit screen's interstitial takes the remote id for its name. */
    @Test
    public void remoteConfigWins() {
        // The remote key is the show name itself, FinishInsert, and its value is a JSON list of
        // items.
        ShadowFlurry.remote.put("FinishInsert", "[{\"id\":\"remote_1\",\"platform\":\"mobpower\",\"type\":\"insert\",\"priority\":1}]");
        FinishActivity finish = Screens.start(FinishActivity.class, new Intent());
        finish.findViewById(com.bramerel.pip.R.id.cancel).performClick();
        Intent shown = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals("remote_1", shown.getStringExtra("id"));
        // Closing the ad screen ends the flow the tap started.
        Screens.start(MobPowerActivity.class, shown).findViewById(R.id.iv_close).performClick();
    }

    @Test
    public void idsComeFromTheLocalPoolsOrARemotePool() throws Exception {
        JSONObject insert = item("AnyName", 3);
        assertEquals("mobpower", insert.getString("platform"));
        assertEquals("insert", insert.getString("type"));
        // Without remote config, insert ids come from a local pool numbered 01 to 12.
        assertTrue(insert.getString("id").matches("mp_insert_(0[1-9]|1[0-2])"));
        assertTrue(item("AnyName", 1).getString("id").startsWith("mp_native_"));
        assertTrue(item("AnyName", 2).getString("id").startsWith("mp_banner_"));

        // A remote pool under global_mobpower_insert replaces the local insert pool.
        ShadowFlurry.remote.put("global_mobpower_insert", "[\"remote_pool_1\"]");
        assertEquals("remote_pool_1", item("AnyName", 3).getString("id"));
        // an empty pool leaves the item without an id
        ShadowFlurry.remote.put("global_mobpower_insert", "[]");
        assertEquals("", item("AnyName", 3).getString("id"));
    }

    @Test
    public void skipsIdsRequestedUnderAMinuteAgoOrLaunchedInHalfAnHour() throws Exception {
        long now = System.currentTimeMillis();
        ShadowFlurry.remote.put("AnyName", "[{\"id\":[\"a\",\"b\",\"c\",\"d\"],\"platform\":\"mobpower\",\"priority\":1}]");
        // Ids a and d were requested under a minute ago and b was launched 29 minutes ago, while c
        // was requested 61 seconds ago and launched 31 minutes ago, so only c qualifies.
        SpUtils.INSTANCE.put("reqTime_a", now - 10 * 1000);
        SpUtils.INSTANCE.put("frequently_b", now - 29 * 60 * 1000);
        SpUtils.INSTANCE.put("reqTime_c", now - 61 * 1000);
        SpUtils.INSTANCE.put("frequently_c", now - 31 * 60 * 1000);
        SpUtils.INSTANCE.put("reqTime_d", now);
        // Ten calls all give c, so picking an id does not record a request time that would block
        // the next call.
        for (int i = 0; i < 10; i++) {
            assertEquals("c", item("AnyName", 1).getString("id"));
        }
        // Once c counts as just requested, no id qualifies and the id is empty.
        SpUtils.INSTANCE.put("reqTime_c", now);
        assertEquals("", item("AnyName", 1).getString("id"));

        // a name built from the pools gets none when every pool id was just requested
        for (int i = 1; i <= 8; i++) {
            SpUtils.INSTANCE.put("reqTime_mp_native_0" + i, now);
        }
        assertEquals("", item("OtherName", 1).getString("id"));
    }

    /** The remote switch, open_inside for the app's names and open_outside for outName. */
    @Test
    public void remoteAllowShow() {
        // Neither switch is set at first, so getBoolean's default of false keeps both closed.
        assertFalse(ADConfig.INSTANCE.remoteAllowShow("MainInsert"));
        assertFalse(ADConfig.INSTANCE.remoteAllowShow(CoreApp.getOutName()));
        ShadowFlurry.remote.put("open_inside", "true");
        // open_inside opens the app's names only; outName still needs open_outside.
        assertTrue(ADConfig.INSTANCE.remoteAllowShow("MainInsert"));
        assertFalse(ADConfig.INSTANCE.remoteAllowShow(CoreApp.getOutName()));
        ShadowFlurry.remote.put("open_outside", "true");
        assertTrue(ADConfig.INSTANCE.remoteAllowShow(CoreApp.getOutName()));
    }
}
