// Stand-in for PercentLayout (com.zhy:percent-support-extends, which no registry serves). The app
// uses it only as a layout root and its layouts set no percent sizes, so it is a LinearLayout.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
