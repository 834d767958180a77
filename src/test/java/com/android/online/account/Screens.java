package com.android.online.account;

import android.widget.TextView;
import android.widget.Toast;
import com.android.online.R;
import org.robolectric.shadows.ShadowToast;

/** What a person reads from the app's own toasts (utils/ToastUtils shows its text in layout_toast). */
final class Screens {
    private Screens() {
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        return ((TextView) toast.getView().findViewById(R.id.txt_toast_content)).getText().toString();
    }
}
