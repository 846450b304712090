/*
 * Checks that the themed widgets read their colors from the theme held by ThemeFinder and apply
 * them to the Material views they wrap. setUp installs a theme with a distinct color for each
 * slot, so any color assertion shows which slot a widget used. tearDown clears the theme because
 * ThemeFinder is a process-wide singleton. Each widget is added to a live activity's content
 * before its colors are read.
 */
package com.s.kx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.stripe.cots.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemedWidgetsTest {
    private static final int BASE3 = 0xFFEEEEEE;
    private static final int BASE7 = 0xFF777777;
    private static final int BASE9 = 0xFF111111;
    private Activity activity;
    private FrameLayout content;

    @Before
    public void setUp() {
        ThemeFinder.INSTANCE.setTheme(new Theme(Map.of(ThemeColor.Base3, BASE3, ThemeColor.Base7, BASE7,
                ThemeColor.Base9, BASE9, ThemeColor.Disabled, 0xFF999999, ThemeColor.Primary, 0xFF0000FF)));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = new FrameLayout(activity);
        activity.setContentView(content);
    }

    @After
    public void tearDown() {
        ThemeFinder.INSTANCE.setTheme(null);
    }

    @Test
    public void imageButtonTakesTheTheme() {
        ThemedImageButton button = new ThemedImageButton(activity);
        content.addView(button);
        // The icon tint comes from Base7; in the disabled state, the background tint keeps Base9's
        // color but has a lower alpha byte, 0x4C instead of 0xFF.
        assertEquals(BASE7, button.getButton().getIconTint().getDefaultColor());
        assertEquals(0x4C111111, button.getButton().getBackgroundTintList()
                .getColorForState(new int[]{-android.R.attr.state_enabled}, 0));
        // The outer view takes clicks and the inner button does not, while setEnabled and setText
        // are passed on to the inner button.
        assertTrue(button.isClickable());
        assertFalse(button.getButton().isClickable());
        button.setEnabled(false);
        assertFalse(button.getButton().isEnabled());
        button.setText("Pay");
        assertEquals("Pay", button.getButton().getText().toString());
    }

    @Test
    public void imageButtonAttributesKeepTheBackgroundWhenDisabled() {
        // Attribute values are given as strings, the way they appear in XML layouts.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sameBackgroundWhenDisabled, "true")
                .addAttribute(R.attr.backgroundThemeColor, "Base9")
                .addAttribute(R.attr.backgroundThemeColorOpacity, "0.5")
                .build();
        ThemedImageButton button = new ThemedImageButton(activity, attrs);
        content.addView(button);
        // Keeping the same background when disabled leaves the ripple color null, and the tint is
        // set on the outer view: Base9 at opacity 0.5 gives an alpha of 0.5 × 255 = 127.5, which
        // ends up as 0x7F.
        assertNull(button.getButton().getRippleColor());
        assertEquals(0x7F111111, button.getBackgroundTintList()
                .getColorForState(new int[]{-android.R.attr.state_enabled}, 0));
    }

    @Test
    public void dividerAndProgressIndicatorTakeTheTheme() {
        ColorDivider divider = new ColorDivider(activity);
        content.addView(divider);
        // The divider line is one density unit high, so the expected height is the display density
        // cast to int, and its color is Base3.
        assertEquals((int) activity.getResources().getDisplayMetrics().density, divider.getChildAt(0).getLayoutParams().height);
        assertEquals(BASE3, ((ColorDrawable) divider.getChildAt(0).getBackground()).getColor());

        ThemedProgressIndicator progress = new ThemedProgressIndicator(activity);
        content.addView(progress);
        com.google.android.material.progressindicator.CircularProgressIndicator indicator =
                (com.google.android.material.progressindicator.CircularProgressIndicator) progress.getChildAt(0);
        // The track uses Base3; setIndicatorColor takes a theme slot and sets the indicator to
        // that slot's color.
        assertEquals(BASE3, indicator.getTrackColor());
        progress.setIndicatorColor(ThemeColor.Base9);
        assertEquals(BASE9, indicator.getIndicatorColor()[0]);
    }
}
