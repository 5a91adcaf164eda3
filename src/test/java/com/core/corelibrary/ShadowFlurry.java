/*
 * Robolectric shadows that replace Flurry remote config and event logging with two static
 * collections. Config returns the value in remote when the key is present and the caller's default
 * otherwise; Agent appends each event's parameter map to events. The collections keep their
 * contents between tests unless a test clears them.
 */
package com.core.corelibrary;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryConfig;
import com.flurry.android.FlurryEventRecordStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flurry for tests (needs instrumentedPackages = "com.flurry"): remote values that a test sets,
 * and the events that reach Flurry.
 */
public class ShadowFlurry {
    public static final Map<String, String> remote = new HashMap<>();
    public static final List<Map<String, String>> events = new ArrayList<>();

    @Implements(FlurryConfig.class)
    public static class Config {
        @Implementation
        protected String getString(String key, String def) {
            return remote.containsKey(key) ? remote.get(key) : def;
        }

        @Implementation
        protected boolean getBoolean(String key, boolean def) {
            // Boolean.parseBoolean gives true only for "true" in any case, so any other stored
            // string reads false.
            return remote.containsKey(key) ? Boolean.parseBoolean(remote.get(key)) : def;
        }
    }

    @Implements(FlurryAgent.class)
    public static class Agent {
        @Implementation
        protected static FlurryEventRecordStatus logEvent(String event, Map<String, String> params) {
            // Only the parameter map is kept; the event name is dropped and the returned status is
            // null.
            events.add(params);
            return null;
        }
    }
}
