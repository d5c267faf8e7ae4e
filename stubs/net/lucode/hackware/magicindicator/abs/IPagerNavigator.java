// Stand-in for MagicIndicator 1.x (com.github.hackware1993:MagicIndicator, JitPack only, which no
// registry serves): what MagicIndicator shows and hands the pager's scroll events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
