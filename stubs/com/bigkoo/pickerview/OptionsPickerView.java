// Stand-in for Android-PickerView 3.x (com.bigkoo:pickerview, which no registry serves). The
// one-column options wheel is a dialog with a single-choice list: the first item starts selected,
// the submit button hands the chosen position to OnOptionsSelectListener (the second and third
// columns are always 0), and cancel closes it.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

/**
 * Each item is labelled by String.valueOf, and the builder's title, colour and size settings are
 * applied only when nonzero; the title is empty by default. The choice lives in a one-element
 * array that the list updates. Submit dismisses the dialog and then reports the choice only if it
 * lies inside the list, so an empty or missing list reports nothing.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, android.view.View v);
    }

    private final Builder builder;
    private List<?> items;

    OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> items) {
        this.items = items;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items == null ? 0 : items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        final int[] chosen = {0};
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        int pad = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        if (builder.titleSize > 0) title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        if (builder.titleColor != 0) title.setTextColor(builder.titleColor);
        final AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setCustomTitle(title)
                .setSingleChoiceItems(labels, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        chosen[0] = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        final Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (builder.submitColor != 0) submit.setTextColor(builder.submitColor);
        if (builder.cancelColor != 0) cancel.setTextColor(builder.cancelColor);
        if (builder.subCalSize > 0) {
            submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        }
        submit.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
                if (chosen[0] < (items == null ? 0 : items.size())) {
                    builder.listener.onOptionsSelect(chosen[0], 0, 0, v);
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int submitColor, cancelColor, titleColor, subCalSize, titleSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        /** Text size of the submit and cancel buttons, in sp. */
        public Builder setSubCalSize(int size) {
            this.subCalSize = size;
            return this;
        }

        public Builder setTitleSize(int size) {
            this.titleSize = size;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
