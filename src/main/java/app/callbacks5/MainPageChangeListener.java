/*
 * Keeps the main bottom navigation in step with a ViewPager.
 */
package app.callbacks5;

import androidx.viewpager.widget.ViewPager;

import jp.telrelia.app.ui.main.MainActivity;

public final class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        int i2 = MainActivity.DEFAULT_INDEX;
        // Page i selects navigation item i directly, so both must order their items alike.
        this.activity.getBinding().bottomNavigation.setCurrentItem(i, false);
    }
}
