package com.zalratec.vmnovel.ui.commonViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back icon on the left, the title in the middle, an optional text action on the right
 * and an optional bottom line. In XML, android:text gives the title, android:hint the right action's
 * text (the action shows only with a text) and android:src the left icon.
 */
public class TitleView extends RelativeLayout {

    /** Click on the left icon or the right text. */
    public interface OnClickListener {
        void onClick();
    }

    private final ImageView leftView;
    private final TextView contentView;
    private final TextView rightView;
    private final View lineView;
    private int leftSrc;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        if (getMinimumHeight() == 0) setMinimumHeight((int) (48 * density));

        leftView = new ImageView(context);
        leftView.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams lp = new LayoutParams((int) (48 * density), LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(leftView, lp);

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setSingleLine();
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setGravity(Gravity.CENTER);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        lp.leftMargin = lp.rightMargin = (int) (56 * density);
        addView(contentView, lp);

        rightView = new TextView(context);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setTextColor(Color.parseColor("#333333"));
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
        rightView.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(rightView, lp);

        lineView = new View(context);
        lineView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        lineView.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density)));
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(lineView, lp);

        int src = androidx.appcompat.R.drawable.abc_ic_ab_back_material;
        if (attrs != null) {
            // Sorted by attribute id, as obtainStyledAttributes needs.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text, android.R.attr.hint});
            src = a.getResourceId(0, src);
            CharSequence text = a.getText(1);
            if (text != null) contentView.setText(text);
            CharSequence right = a.getText(2);
            if (right != null) setRightContent(right.toString());
            a.recycle();
        }
        setLeftSrc(src);
        if (src == androidx.appcompat.R.drawable.abc_ic_ab_back_material) leftView.setColorFilter(Color.parseColor("#333333"));
    }

    /**
     * A bar of its minimum height (48dp) and padding unless the layout gives it an exact height: as
     * a wrap_content RelativeLayout its match_parent icon and action would make it take all the
     * height it is offered, leaving none to the views below it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight() + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnClickLeftListener(final OnClickListener listener) {
        leftView.setOnClickListener(v -> listener.onClick());
    }

    public void setOnClickRightListener(final OnClickListener listener) {
        rightView.setOnClickListener(v -> listener.onClick());
    }

    public int getLeftSrc() {
        return leftSrc;
    }

    public void setLeftSrc(int resId) {
        leftSrc = resId;
        leftView.clearColorFilter();
        leftView.setImageResource(resId);
    }

    public void setLeftSrcVisiable(boolean visible) {
        leftView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The title's TextView. */
    public TextView getContentView() {
        return contentView;
    }

    public String getTitle() {
        return contentView.getText().toString();
    }

    public void setTitle(String title) {
        contentView.setText(title);
    }

    public void setTitleTextColor(int color) {
        contentView.setTextColor(color);
    }

    /** Shows the right action with this text. */
    public void setRightContent(String content) {
        rightView.setText(content);
        rightView.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int color) {
        rightView.setTextColor(color);
    }

    public void setRightVisible(boolean visible) {
        rightView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShowLine(boolean show) {
        lineView.setVisibility(show ? VISIBLE : GONE);
    }
}
