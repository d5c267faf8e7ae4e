// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, which no registry serves). As in
// the library, a guide shows once per label: its pages are laid over the activity's content one
// after another, a tap on a page moves to the next, and the label is then stored as shown.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    private static final String PREFS = "NewbieGuide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            SharedPreferences sp = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
            if (label == null || sp.getBoolean(label, false) || pages.isEmpty()) return;
            sp.edit().putBoolean(label, true).apply();
            showPage((ViewGroup) activity.findViewById(android.R.id.content), 0);
        }

        private void showPage(final ViewGroup content, final int index) {
            if (index >= pages.size()) return;
            final View page = LayoutInflater.from(activity).inflate(pages.get(index).getLayoutRes(), content, false);
            page.setClickable(true);
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    content.removeView(page);
                    showPage(content, index + 1);
                }
            });
            content.addView(page);
        }
    }
}
