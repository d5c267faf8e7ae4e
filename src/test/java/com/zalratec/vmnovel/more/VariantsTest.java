/*
 * Opens ClassifyRankAt through banner jump 6, then swaps category and rank fragments into its
 * rootLayout one after another, with the arguments shows builds. Each must come to show names the
 * test fetched from the server under its own device id. For the category fragments these are the
 * type 5 lists for genders 1 and 2, joined. For the rank fragments they are the type 4 boards for
 * gender 1, or the first board's first book. texts walks the visible view tree, taking TextView
 * texts and every category item's name from binding-adapter lists.
 */
package com.zalratec.vmnovel.more;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.classify.Classify3Fg;
import com.zalratec.vmnovel.ui.activity.main.classify.Classify4Fg;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyDefaultFg;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;
import com.zalratec.vmnovel.databinding.FgRank4Binding;
import com.zalratec.vmnovel.ui.activity.main.rank.Rank4Fg;
import com.zalratec.vmnovel.ui.activity.main.rank.RankBoyGirlFragment;
import com.zalratec.vmnovel.ui.activity.main.rank.RankGenderTabFragment;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;
import com.zalratec.vmnovel.utils.FunUtils;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The category and rank screens that this flavor's templates don't show, opened once each in
 * ClassifyRankAt as it hosts its own choice: each shows the server's categories or boards.
 */
@RunWith(RobolectricTestRunner.class)
public class VariantsTest {

    private AppDriver phone;

    @After
    public void stop() throws Exception {
        if (phone != null) phone.stop();
    }

    @Test
    public void everyCategoryVariantShowsTheServersCategories() throws Exception {
        phone = new AppDriver().start();
        FunUtils.INSTANCE.bannerIntent(phone.current(), 6, 0, "", "", "");
        assertTrue(phone.until(() -> phone.current().getClass().getSimpleName().equals("ClassifyRankAt"), 5_000));
        // The lists for genders 1 and 2 are fetched separately and joined, since each category
        // fragment must show both.
        List<String> boys = MoreKit.names(phone, "api/classify/5/1.json"), girls = MoreKit.names(phone, "api/classify/5/2.json");
        List<String> both = new ArrayList<>(boys);
        both.addAll(girls);

        shows(new Classify3Fg(), 5, both);       // tags of both genders
        shows(new Classify4Fg(), 5, both);       // two grids, boys' then girls'
        shows(new ClassifyDefaultFg(), 6, both); // one list of type 6, every gender
    }

    @Test
    @SuppressWarnings("unchecked")
    public void rankVariantsShowTheServersBoards() throws Exception {
        phone = new AppDriver().start();
        FunUtils.INSTANCE.bannerIntent(phone.current(), 6, 0, "", "", "");
        assertTrue(phone.until(() -> phone.current().getClass().getSimpleName().equals("ClassifyRankAt"), 5_000));
        JsonArray boards = MoreKit.call(phone.server.baseUrl(), "api/classify/4/1.json", "test", null, null).getAsJsonArray("result");
        List<String> names = new ArrayList<>();
        for (JsonElement e : boards) names.add(e.getAsJsonObject().get("block_name").getAsString());
        // The first book of the first board; RankBoyGirlFragment must come to show it.
        String firstBook = boards.get(0).getAsJsonObject().getAsJsonArray("book_list").get(0).getAsJsonObject().get("book_name").getAsString();

        Rank4Fg rows = new Rank4Fg();
        // An empty name list passes at once, so this call only mounts Rank4Fg, and the adapter
        // check below does the waiting.
        shows(rows, 4, Collections.emptyList());
        BindingRecyclerViewAdapter<RankViewModel.RankItemViewModel> a = (BindingRecyclerViewAdapter<RankViewModel.RankItemViewModel>)
                MoreKit.<FgRank4Binding>binding(rows).recyclerRank.getAdapter();
        assertTrue(phone.until(() -> a.getItemCount() == names.size(), 5_000));
        // The rows must follow the server's order of boards.
        for (int i = 0; i < names.size(); i++) assertEquals(names.get(i), a.getAdapterItem(i).getBookItem().getBlock_name());
        shows(new RankGenderTabFragment(), 4, names, false);       // the boys' boards as tabs
        shows(new RankBoyGirlFragment(), 4, Collections.singletonList(firstBook), false); // the first board's books
    }

    private void shows(Fragment fg, int typeId, List<String> names) throws Exception {
        // The three-argument form passes isAct true.
        shows(fg, typeId, names, true);
    }

    /** Puts fg in the screen's place, with the arguments ClassifyRankAt gives, until it shows names. */
    private void shows(Fragment fg, int typeId, List<String> names, boolean isAct) throws Exception {
        Bundle args = new Bundle();
        args.putBoolean("isAct", isAct);
        args.putInt("typeId", typeId);
        args.putString("typeName", "分类");
        // Arguments are set before the transaction, and the replace uses commitNow, so fg's view
        // exists before the polling starts; typeName is the same for every fragment, while only
        // typeId and isAct vary.
        fg.setArguments(args);
        ((FragmentActivity) phone.current()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.rootLayout, fg).commitNow();
        // On timeout, the message shows the fragment's class and what was on screen.
        assertTrue(fg.getClass().getSimpleName() + ": " + texts(), phone.until(() -> texts().containsAll(names), 5_000));
    }

    /** The visible texts on screen, where a category list counts with all its rows. */
    private List<String> texts() {
        return shown(phone.current().findViewById(R.id.rootLayout), new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<String> shown(View v, List<String> out) {
        // A hidden or gone view drops its whole subtree, so texts of hidden layouts never count.
        if (v.getVisibility() != View.VISIBLE) return out;
        // Binding-adapter lists are read from their items, so rows not yet laid out still count;
        // items that are not category items add nothing.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof BindingRecyclerViewAdapter) {
            BindingRecyclerViewAdapter<Object> a = (BindingRecyclerViewAdapter<Object>) ((RecyclerView) v).getAdapter();
            for (int i = 0; i < a.getItemCount(); i++)
                if (a.getAdapterItem(i) instanceof ClassifyViewModel.ClassifyItemViewModel)
                    out.add(((ClassifyViewModel.ClassifyItemViewModel) a.getAdapterItem(i)).getBlockBean().getBlock_name());
        } else if (v instanceof TextView) {
            // Any TextView, subclasses included, adds its whole text as one entry and is not
            // searched further.
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            // Other groups, including RecyclerViews with other adapters, add only what their
            // current children show.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
