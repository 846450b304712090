package com.alrolio;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resolvesString() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("index", c.getString(com.base6ac8d9125234f0646dcce707.app.R.string.javascript_root));
    }
}
