package com.zalratec.vmnovel.ui.activity.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.zalratec.vmnovel.R;

/**
 * A row of the settings pages: title (android:text), a description (desc: cache size, version,
 * flip mode, font, the profile fields of UserInfoAt) and a right icon (android:src, e.g. an arrow,
 * or a switch state through setRightSrc). The whole row is the click target. Java, so that Kotlin
 * callers can use both setDesc(..) and the desc property.
 */
public class SettingsItemView extends LinearLayout {
    private final TextView tvTitle;
    private final TextView tvDesc;
    private final ImageView ivRight;

    public SettingsItemView(Context context) {
        this(context, null);
    }

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(SizeUtils.dp2px(50f));
        setPadding(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), 0);
        setClickable(true);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        Drawable right = a.getDrawable(0);
        CharSequence title = a.getText(1);
        a.recycle();

        tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.common_h0));
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        tvDesc = new TextView(context);
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        tvDesc.setTextColor(ContextCompat.getColor(context, R.color.common_h3));
        addView(tvDesc, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ivRight = new ImageView(context);
        ivRight.setImageDrawable(right);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = SizeUtils.dp2px(8f);
        addView(ivRight, lp);
    }

    public String getDesc() {
        return tvDesc.getText().toString();
    }

    public void setDesc(String desc) {
        tvDesc.setText(desc);
    }

    public void setDescTypeface(Typeface typeface) {
        tvDesc.setTypeface(typeface);
    }

    public void setRightSrc(int resId) {
        ivRight.setImageResource(resId);
    }

    public void setRightVisiablity(int visibility) {
        ivRight.setVisibility(visibility);
    }
}
