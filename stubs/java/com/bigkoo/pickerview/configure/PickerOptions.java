// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry here serves: the look a builder hands to its picker.
package com.bigkoo.pickerview.configure;

import android.graphics.Color;

public class PickerOptions {
    public String titleText = "";
    public int titleColor = Color.BLACK;
    public int titleSize = 18;
    public int titleBgColor = Color.parseColor("#F5F5F5");
    public String cancelText = "Cancel";
    public int cancelColor = Color.parseColor("#057DFF");
    public String submitText = "OK";
    public int submitColor = Color.parseColor("#057DFF");
    /** Text size (sp) of the cancel and submit buttons. */
    public int subCalSize = 17;
    /** Text size (sp) of the wheels, applied from Android 10 on. */
    public int contentTextSize = 18;
    public int bgColor = Color.WHITE;
    public int dividerColor = Color.parseColor("#D5D5D5");
}
