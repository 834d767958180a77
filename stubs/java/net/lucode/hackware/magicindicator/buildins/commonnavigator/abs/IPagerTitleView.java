// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry here serves: a tab title view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    /** Draws the part of the title between the fractions from and to (0..1 of its width) as selected. */
    void setClipRange(float from, float to);
}
