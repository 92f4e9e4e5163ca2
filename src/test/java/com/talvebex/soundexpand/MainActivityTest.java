/*
 * Robolectric test of the start screen: three pages with their three tab labels, the home fragment
 * shown first, and a tap on the Tools tab making ToolFragment the current, resumed, visible page.
 */
package com.talvebex.soundexpand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talvebex.soundexpand.activity.MainActivity;
import com.talvebex.soundexpand.fragment.HomeFragment;
import com.talvebex.soundexpand.fragment.ToolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithThreeTabsAndTheToolsTabShowsToolFragment() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.main_vp);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("首页", ((TextView) activity.findViewById(R.id.main_home)).getText().toString());
        assertEquals("工具", ((TextView) activity.findViewById(R.id.main_tool)).getText().toString());
        assertEquals("设置", ((TextView) activity.findViewById(R.id.main_set)).getText().toString());
        assertTrue(currentFragment(pager) instanceof HomeFragment);

        // The click only calls setCurrentItem; idling the main looper lets the pager settle on
        // page 1.
        activity.findViewById(R.id.main_tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        ToolFragment tool = (ToolFragment) currentFragment(pager);
        // Resumed, marked visible through setUserVisibleHint, and actually on screen.
        assertTrue(tool.isResumed() && tool.getUserVisibleHint() && tool.getView().isShown());
        System.out.println("Launcher shows tabs 首页 / 工具 / 设置; after tapping 工具: " + tool.getClass().getSimpleName());
    }

    /**
     * For a FragmentPagerAdapter, instantiateItem returns the fragment already added for that
     * position instead of creating another.
     */
    static Object currentFragment(ViewPager pager) {
        return pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }
}
