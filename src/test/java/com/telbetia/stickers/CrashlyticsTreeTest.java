/*
 * Checks that Timber logging passes only warnings and above on to Crashlytics: debug and info
 * lines leave no report, and a warning becomes one report whose exception message is the text and
 * whose keys record priority 5 (Android's WARN level), tag and message.
 */
package com.telbetia.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import timber.log.Timber;

/** The application plants CrashlyticsTree, so Timber's warnings and errors reach Crashlytics. */
public class CrashlyticsTreeTest extends ServerTestBase {
    @Test
    public void warningIsRecordedWithItsKeysAndDebugLineIsDropped() {
        Timber.tag("Packs").d("loaded");
        Timber.tag("Packs").i("shown");
        Timber.tag("Packs").w("slow answer");
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        // One report means the debug and info lines were both dropped.
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).msg, reports.get(0).msg.endsWith(
                "java.lang.Exception: slow answer {priority=5, tag=Packs, message=slow answer}"));
    }
}
