/*
 * Checks the app's generated data-binding mapper under Robolectric. The first test reads the
 * mapper's private lookup tables by reflection and inflates every layout they list. It gathers
 * each fault (no binding, an abstract class, a null view field, a thrown error) into one failure
 * message rather than stopping at the first. The other tests bind real view models to a rank title
 * row, a category card and seven mine layouts. They then check that the bound texts appear and
 * that a click leaves a start-activity event naming the expected screen and block id. The main
 * looper is idled after each click, before the event is read.
 */
package com.zalratec.vmnovel.binding;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.BlockBean;
import com.zalratec.vmnovel.databinding.ClassifyBinding4;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;
import com.zalratec.vmnovel.ui.activity.column.ColumnAt;
import com.zalratec.vmnovel.ui.activity.bookcache.BookCacheManageAt;
import com.zalratec.vmnovel.ui.activity.history.HistoryAt;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;
import com.zalratec.vmnovel.ui.activity.order.MineOrderAt;
import com.zalratec.vmnovel.ui.activity.settings.SettingAt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The binder mapper: every layout it knows inflates to its Impl, and bound values reach views. */
@RunWith(RobolectricTestRunner.class)
public class BindingMapperTest {
    /**
     * The shared application, which each view model here is built with.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Theme attributes in the layouts resolve against AppTheme through this themed context.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));

    @Test
    @SuppressWarnings("unchecked")
    public void everyLayoutInflatesToItsImplWithAllViews() throws Exception {
        // The static map from each layout's name to its resource id, read with get(null).
        Field keys = Class.forName("com.zalratec.vmnovel.DataBinderMapperImpl$InnerLayoutIdLookup").getDeclaredField("sKeys");
        keys.setAccessible(true);
        Map<String, Integer> layouts = (Map<String, Integer>) keys.get(null);
        Field ids = Class.forName("com.zalratec.vmnovel.DataBinderMapperImpl").getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        ids.setAccessible(true);
        // Ties the name table to the id table, so a layout the mapper knows by id but not by name
        // fails here, before any inflation.
        assertEquals(((android.util.SparseIntArray) ids.get(null)).size(), layouts.size());
        List<String> faults = new ArrayList<>();
        for (Map.Entry<String, Integer> e : layouts.entrySet()) {
            String name = e.getKey();
            try {
                // A null parent with attachToRoot false builds each root detached.
                ViewDataBinding b = DataBindingUtil.inflate(inflater, e.getValue(), null, false);
                if (b == null) { faults.add(name + ": no binding"); continue; }
                // Recorded but not skipped, so the fields of an abstract binding are still checked
                // below.
                if (Modifier.isAbstract(b.getClass().getModifiers())) faults.add(name + ": abstract " + b.getClass());
                // One binding pass with no variables set, so each layout's expressions must cope
                // with a null view model.
                b.executePendingBindings();
                // Walks from the concrete class up to, but not including, ViewDataBinding, so view
                // fields declared in the generated base class are checked along with the Impl's
                // own.
                for (Class<?> c = b.getClass(); c != ViewDataBinding.class; c = c.getSuperclass())
                    for (Field f : c.getDeclaredFields()) {
                        if (Modifier.isStatic(f.getModifiers())) continue;
                        // Only instance fields that hold a View or a nested binding, such as the
                        // binding of an included layout, are checked.
                        if (!View.class.isAssignableFrom(f.getType()) && !ViewDataBinding.class.isAssignableFrom(f.getType())) continue;
                        f.setAccessible(true);
                        if (f.get(b) == null) faults.add(name + ": " + c.getSimpleName() + "." + f.getName() + " null");
                    }
            } catch (Throwable t) {
                // Throwable rather than Exception, so Errors raised while inflating are listed too
                // and the loop moves on to the next layout.
                faults.add(name + ": " + t);
            }
        }
        // The failure message lists every fault, one per line.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    @Test
    public void boundViewModelValueReachesItsViewAndItsCommandRuns() {
        ViewDataBinding b = DataBindingUtil.inflate(inflater, R.layout.it_rank_title, null, false);
        RankViewModel rank = new RankViewModel(app);
        // 42 is the block id that the item's command must later place in the event's bundle.
        RankViewModel.RankTitleItemVM item = rank.new RankTitleItemVM(rank, "男生榜", 42);
        // setVariable returns true only when the layout declares that variable.
        assertTrue(b.setVariable(BR.viewModel, item));
        b.executePendingBindings();
        List<String> texts = com.zalratec.vmnovel.AppDriver.texts(b.getRoot(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("男生榜"));

        item.getTitle().setValue("女生榜"); // LiveData: read again on the next pass
        // The binding has no lifecycle owner, so the LiveData change is not observed;
        // invalidateAll marks every expression dirty for the next pass.
        b.invalidateAll();
        b.executePendingBindings();
        assertTrue(com.zalratec.vmnovel.AppDriver.texts(b.getRoot(), new ArrayList<>()).contains("女生榜"));

        // "更多" runs the item's command: the rank view model asks to open the block in ColumnAt
        TextView more = (TextView) ((android.view.ViewGroup) b.getRoot()).getChildAt(1);
        more.performClick();
        // Idling the main looper lets anything the command posted run before the event is read.
        shadowOf(Looper.getMainLooper()).idle();
        // For example, tapping the row built with 42 leaves an event for ColumnAt whose bundle
        // holds blockId 42.
        assertEquals(ColumnAt.class, rank.getUIChangeLiveData().startActivityEvent.getValue().clz);
        assertEquals(42, rank.getUIChangeLiveData().startActivityEvent.getValue().bundle.getInt("blockId"));

        // A category card (it_classify) runs its item's command: ColumnAt with the category's block.
        ClassifyViewModel classify = new ClassifyViewModel(app);
        BlockBean block = new BlockBean();
        // 501 is the id the card's command must carry into the event's bundle.
        block.setBlock_id(501);
        ClassifyBinding4 card = DataBindingUtil.inflate(inflater, R.layout.it_classify, null, false);
        assertTrue(card.setVariable(BR.viewModel, new ClassifyViewModel.ClassifyItemViewModel(classify, block)));
        card.executePendingBindings();
        // v_book_all is the generated binding's field for the card's clickable view.
        card.v_book_all.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(501, classify.getUIChangeLiveData().startActivityEvent.getValue().bundle.getInt("blockId"));
    }

    /** Each mine layout shows MineViewModel's values, and a row's tap opens its screen. */
    @Test
    public void mineLayoutsBindTheMineViewModel() throws Exception {
        // One view model serves all seven layouts, so each click's event overwrites the last, and
        // the value read right after a click belongs to that layout.
        MineViewModel vm = new MineViewModel(app);
        vm.getUserId().set("ID: 7");
        vm.getMineCoin().set("我的书币：5");
        vm.getUserAccount().set("账号:u7");
        vm.getMadstr().set("暂未享受免广告特权");
        // Each row holds the layout id, the binding field of the row to tap, the screen it must
        // open, and then, from index 3 on, the texts that layout must show. A layout lists only
        // the values it binds.
        Object[][] cases = {
                {R.layout.fg_mine, "itemSetting", HistoryAt.class, "ID: 7", "我的书币：5", "账号:u7"},
                {R.layout.fg_mine_2, "historyItem", HistoryAt.class, "ID: 7", "我的书币：5", "暂未享受免广告特权"},
                {R.layout.fg_mine_3, "itemAbout", HistoryAt.class, "ID: 7", "我的书币：5", "账号:u7", "暂未享受免广告特权"},
                {R.layout.fg_mine_4, "settingsItem", SettingAt.class, "ID: 7", "我的书币：5", "账号:u7", "暂未享受免广告特权"},
                {R.layout.fg_mine_5, "historyItem", HistoryAt.class, "ID: 7"},
                {R.layout.fg_mine_6, "itemWallet", MineOrderAt.class, "ID: 7"},
                {R.layout.fg_mine_7, "itemCache", BookCacheManageAt.class, "ID: 7", "我的书币：5", "暂未享受免广告特权"},
        };
        for (Object[] c : cases) {
            ViewDataBinding b = DataBindingUtil.inflate(inflater, (Integer) c[0], null, false);
            assertTrue(b.setVariable(BR.viewModel, vm));
            b.executePendingBindings();
            List<String> texts = allTexts(b.getRoot(), new ArrayList<>());
            // The message names the tapped field and all texts found, to show which layout missed
            // a value.
            for (int i = 3; i < c.length; i++) assertTrue(c[1] + " " + texts, texts.contains(c[i]));
            ((View) com.zalratec.vmnovel.AppDriver.field(b, (String) c[1])).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // On failure the message is the field name of the row that opened the wrong screen.
            assertEquals((String) c[1], c[2], vm.getUIChangeLiveData().startActivityEvent.getValue().clz);
        }
    }

    /** The texts of all TextViews under v, shown or hidden (a row's visibility follows the server's switches). */
    private static List<String> allTexts(View v, List<String> out) {
        // Depth first, each parent before its children, appending to the list passed in and
        // returning that list, so a caller starts with a fresh ArrayList.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) allTexts(((android.view.ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
