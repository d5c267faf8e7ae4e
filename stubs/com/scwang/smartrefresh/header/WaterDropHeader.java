// Stand-in for the SmartRefreshHeader 1.x WaterDropHeader (JCenter only, which no registry
// serves). SmartRefreshLayout's stand-in shows the pull with SwipeRefreshLayout's spinner, so this
// header, declared in layouts as the refresh layout's first child, is kept there hidden.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WaterDropHeader extends View {

    public WaterDropHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
