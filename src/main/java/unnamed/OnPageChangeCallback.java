package unnamed;

/**
 * Told by the player's pager when its page changes.
 */
public interface OnPageChangeCallback {
    void onPageScrolled(int position, float positionOffset);

    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);
}
