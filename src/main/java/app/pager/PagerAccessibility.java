package app.pager;

import androidx.viewpager2.widget.ViewPager2;

/** The accessibility actions of a pager: they page the pager that it was made for. */
public final class PagerAccessibility {
    public final ViewPager2 viewPager;

    public PagerAccessibility(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
