/*
 * Hosts three fragments in a ViewPager with one tab text per page, keeping the tab colours in step
 * with the page whether a swipe or a tab tap changed it. Each create also stores "ads" as "1", and
 * every activity result is passed on to all the attached fragments.
 */
package com.talvebex.soundexpand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvebex.soundexpand.R;
import com.talvebex.soundexpand.fragment.HomeFragment;
import com.talvebex.soundexpand.fragment.SetFragment;
import com.talvebex.soundexpand.fragment.ToolFragment;
import com.talvebex.soundexpand.utils.SpUtil;
import com.talvebex.soundexpand.utils.getWindows;

/**
 * The start: Home, Tools and Settings tabs over a ViewPager.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Created once per activity; the adapter hands out these same instances by position, in the
     * same order as tabs: home, tool, settings.
     */
    private final Fragment[] fragments = {new HomeFragment(), new ToolFragment(), new SetFragment()};
    private TextView[] tabs;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new getWindows(this);
        setContentView(R.layout.activity_main);
        // ToolFragment lists the output folder only when "ads" is non-empty.
        SpUtil.putString(this, "ads", "1");

        viewPager = findViewById(R.id.main_vp);
        tabs = new TextView[]{findViewById(R.id.main_home), findViewById(R.id.main_tool), findViewById(R.id.main_set)};
        // This adapter calls setUserVisibleHint, which ToolFragment rescans on.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            // A final copy of the index for the lambda to capture.
            final int position = i;
            tabs[i].setOnClickListener(v -> viewPager.setCurrentItem(position));
        }
        // Colours the first tab, since onPageSelected does not fire for the starting page.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // Context.getColor(int) needs API 23 or later.
            tabs[i].setTextColor(getColor(i == position ? R.color.tab_selected : R.color.tab_normal));
        }
    }

    /** The pickers are opened from this activity, so their results are handed on to the tabs. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment gets every result, so each must check the requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
