// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry here serves: a view drawn under the titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;
import java.util.List;

public interface IPagerIndicator {
    /** The pager shows page position, moved positionOffset (0..1) towards the next one; titles are laid out in this view's coordinates. */
    void onPageScrolled(List<View> titles, int position, float positionOffset);
}
