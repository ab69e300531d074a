package com.lorvilia.mobikul.customviews;

/**
 * A view inside an ExtendedViewPager that scrolls sideways itself; the pager lets it take the drag
 * while it can still scroll in that direction.
 */
public interface HorizontallyScrollable {

    boolean canScrollHorizontally(int direction);
}
