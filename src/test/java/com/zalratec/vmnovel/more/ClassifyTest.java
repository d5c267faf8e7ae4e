/*
 * Opens the category screen through banner jump 6 and checks that its rows equal, in order, the
 * block names the server returns for classify/6/0, with the no-network layout hidden. Tapping the
 * first row must reach ColumnAt, where every book carries that category name. Jump 12 from there
 * must show the rows of classify/8/0 under a title containing 书荒. classifyScreen waits for a newly
 * started ClassifyRankAt and returns its Classify5Fg binding, and shown reads the names straight
 * from the adapter items.
 */
package com.zalratec.vmnovel.more;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.databinding.FgClassify5Binding;
import com.zalratec.vmnovel.ui.activity.main.classify.Classify5Fg;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;
import com.zalratec.vmnovel.utils.FunUtils;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * ClassifyRankAt reached through the banner jumps (FunUtils.bannerIntent 6 "分类", 12 "书荒")
 * hosts Classify5Fg, which asks the categories for gender 0 (every gender); a category opens its
 * books in ColumnAt.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    private AppDriver phone;

    @After
    public void stop() throws Exception {
        // The null check covers a test that failed before start returned.
        if (phone != null) phone.stop();
    }

    @Test
    public void bannerJumpsShowTheServersCategoriesAndACategoryListsItsBooks() throws Exception {
        phone = new AppDriver().start();
        FunUtils.INSTANCE.bannerIntent(phone.current(), 6, 0, "", "", "");
        FgClassify5Binding b = classifyScreen();
        // Fetched under a separate device id, so the rows are compared with the server's own
        // answer rather than with what the app holds.
        List<String> names = MoreKit.names(phone, "api/classify/6/0.json");
        assertTrue(phone.until(() -> b.recyclerView.getChildCount() > 0, 10_000));
        // The lists are compared in order, so the screen must keep the server's ordering.
        assertEquals(names, shown(b.recyclerView));
        assertEquals(View.GONE, b.includedContent.noNetLayout.getVisibility());

        // A category card opens ColumnAt with that category's books.
        AppDriver.tap(b.recyclerView, names.get(0));
        assertTrue(phone.until(() -> phone.current().getClass().getSimpleName().equals("ColumnAt"), 5_000));
        Activity column = phone.current();
        RecyclerView books = column.findViewById(R.id.mRecyclerView);
        assertTrue(phone.until(() -> books.getAdapter().getItemCount() > 0, 5_000));
        String category = names.get(0);
        // Every loaded book, not just the first, must belong to the tapped category.
        for (Object o : ((BaseQuickAdapter<?, ?>) books.getAdapter()).getData())
            assertEquals(category, ((Books.Book) o).category_name);

        // 书荒 (jump 12): the lists of type 8, again for every gender, under the jump's title.
        FunUtils.INSTANCE.bannerIntent(column, 12, 0, "", "", "");
        FgClassify5Binding b8 = classifyScreen();
        List<String> lists = MoreKit.names(phone, "api/classify/8/0.json");
        assertTrue(phone.until(() -> b8.recyclerView.getChildCount() > 0, 10_000));
        assertEquals(lists, shown(b8.recyclerView));
        assertTrue(AppDriver.texts(b8.titleView, new ArrayList<>()).contains("书荒"));
    }

    private FgClassify5Binding classifyScreen() throws Exception {
        // The previous activity is kept so that a ClassifyRankAt left from an earlier jump is not
        // mistaken for the new one.
        Activity before = phone.current();
        assertTrue(phone.until(() -> phone.current() != before && phone.current().getClass().getSimpleName().equals("ClassifyRankAt"), 5_000));
        // If several Classify5Fg are attached, the last one found wins; if none is, fg stays null
        // and the binding lookup fails.
        Classify5Fg fg = null;
        for (Fragment f : ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments())
            if (f instanceof Classify5Fg) fg = (Classify5Fg) f;
        return MoreKit.binding(fg);
    }

    /** The category names in the list's rows. */
    @SuppressWarnings("unchecked")
    private static List<String> shown(RecyclerView list) {
        BindingRecyclerViewAdapter<ClassifyViewModel.ClassifyItemViewModel> a = (BindingRecyclerViewAdapter<ClassifyViewModel.ClassifyItemViewModel>) list.getAdapter();
        List<String> out = new ArrayList<>();
        // Reads the adapter's items rather than row views, so rows not yet laid out are counted
        // too.
        for (int i = 0; i < a.getItemCount(); i++) out.add(a.getAdapterItem(i).getBlockBean().getBlock_name());
        return out;
    }
}
