// Stand-in for the iPlayer library (com.android.iplayer), which no registry here serves: puts the default controls on a controller.
package com.android.iplayer.widget;

import com.android.iplayer.controller.VideoController;

public final class WidgetFactory {
    private WidgetFactory() {
    }

    public static void bindDefaultControls(VideoController controller) {
        controller.addDefaultControls();
    }
}
