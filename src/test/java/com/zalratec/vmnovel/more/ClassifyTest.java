package com.zalratec.vmnovel.more;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.databinding.FgClassify5Binding;
import com.zalratec.vmnovel.ui.activity.main.classify.Classify5Fg;
import com.zalratec.vmnovel.utils.FunUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J12: ClassifyRankAt reached through a banner jump (FunUtils.bannerIntent 6) hosts Classify5Fg,
 * which asks the categories of type 6 for gender 0. The stand-in server keeps its categories
 * under genders 1 and 2 only and answers 404 for gender 0, so the code's empty state shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    private AppDriver phone;

    @After
    public void stop() throws Exception {
        MoreKit.stop(phone);
    }

    @Test
    public void bannerJumpOpensCategoriesAndAnEmptyAnswerShowsTheEmptyState() throws Exception {
        phone = new AppDriver().start();
        FunUtils.INSTANCE.bannerIntent(phone.current(), 6, 0, "", "", "");
        assertTrue(phone.until(() -> phone.current().getClass().getSimpleName().equals("ClassifyRankAt"), 5_000));
        Classify5Fg fg = null;
        for (Fragment f : ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments())
            if (f instanceof Classify5Fg) fg = (Classify5Fg) f;
        FgClassify5Binding b = MoreKit.binding(fg);
        assertTrue(phone.until(() -> b.includedContent.noNetLayout.getVisibility() == View.VISIBLE, 5_000));
        assertEquals(0, b.recyclerView.getAdapter() == null ? 0 : b.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.titleView.getVisibility());
    }
}
