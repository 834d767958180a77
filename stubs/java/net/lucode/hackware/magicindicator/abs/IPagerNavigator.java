// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry here serves: what a MagicIndicator shows and forwards page changes to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);
}
