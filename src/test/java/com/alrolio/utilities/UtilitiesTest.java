/*
 * Checks the numeric version comparison of SemVerUtils and that the Kotlin log helpers write
 * nothing. A malformed version makes compareVersions pick the second argument, while
 * getLargerVersion returns the valid version whichever side it is on. Robolectric's ShadowLog
 * records the platform log output.
 */
package com.alrolio.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    @Test
    public void versionsCompareByNumberAndInvalidOnesPreferTheSecond() {
        SemVerUtils semVer = SemVerUtils.INSTANCE;
        // The parts are compared as numbers, not strings: 10 > 9 here, even though "10" sorts
        // before "9" as text.
        assertEquals(SemVerUtils.VersionComparison.VERSION1_GREATER, semVer.compareVersions("1.2.10", "1.2.9"));
        assertEquals(SemVerUtils.VersionComparison.EQUAL, semVer.compareVersions("2.0.0", "2.0.0"));
        assertEquals(SemVerUtils.VersionComparison.VERSION2_GREATER, semVer.compareVersions("1.0.0", "1.x.0"));
        assertEquals("1.2.10", semVer.getLargerVersion("1.2.9", "1.2.10"));
        assertEquals("1.0.0", semVer.getLargerVersion("bad", "1.0.0"));
        assertEquals("1.0.0", semVer.getLargerVersion("1.0.0", "bad"));
    }

    @Test
    public void wixLogStaysSilentInProduction() {
        WixLogKt.logd("debug", "WixLogTest");
        WixLogKt.logw("warn", "WixLogTest");
        WixLogKt.loge("error", "WixLogTest");
        // No debug, warning or error entry may appear under this tag in this build.
        assertTrue(ShadowLog.getLogsForTag("WixLogTest").isEmpty());
    }
}
