package com.zalratec.vmnovel.books;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds what a user sees on a screen of the books tests. */
final class Screen {
    private Screen() {}

    /** The book ids on the server's shelf of its (only) user. */
    @SuppressWarnings("unchecked")
    static java.util.Set<Integer> serverShelf(stubs.server.BookServer server) {
        try {
        java.lang.reflect.Field users = server.getClass().getDeclaredField("users");
        users.setAccessible(true);
        java.util.Set<Integer> out = new java.util.LinkedHashSet<>();
        for (Object u : ((java.util.Map<Integer, Object>) users.get(server)).values()) {
            java.lang.reflect.Field shelf = u.getClass().getDeclaredField("shelf");
            shelf.setAccessible(true);
            out.addAll((java.util.Set<Integer>) shelf.get(u));
        }
        return out;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the view with the id in each row of the list, bound one by one as if scrolled to. */
    static java.util.List<String> rows(androidx.recyclerview.widget.RecyclerView rv, int id) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (View row : bound(rv)) {
            View t = row.findViewById(id);
            if (t instanceof TextView) out.add(((TextView) t).getText().toString());
        }
        return out;
    }

    /** Every row of the list, bound one by one as if scrolled to (also when its screen is stopped). */
    @SuppressWarnings("unchecked")
    static java.util.List<View> bound(androidx.recyclerview.widget.RecyclerView rv) {
        java.util.List<View> out = new java.util.ArrayList<>();
        androidx.recyclerview.widget.RecyclerView.Adapter a = rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            out.add(h.itemView);
        }
        return out;
    }

    /** Opens the catalog drawer of a detail page from its header's 目录 and returns the drawer's chapter list. */
    static androidx.recyclerview.widget.RecyclerView catalog(com.zalratec.vmnovel.AppDriver phone, android.app.Activity d, androidx.recyclerview.widget.RecyclerView page) throws Exception {
        page.scrollToPosition(0);
        phone.runFor(300);
        com.zalratec.vmnovel.AppDriver.tap(page, "目录");
        androidx.drawerlayout.widget.DrawerLayout drawer = (androidx.drawerlayout.widget.DrawerLayout) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 10; i++) {
            phone.runFor(50);
            drawer.computeScroll(); // what each drawn frame does while the drawer slides in
        }
        org.junit.Assert.assertTrue(drawer.isDrawerOpen(android.view.Gravity.END));
        return com.zalratec.vmnovel.AppDriver.all(d.findViewById(com.zalratec.vmnovel.R.id.toolbarInclude), androidx.recyclerview.widget.RecyclerView.class).get(0);
    }

    /**
     * Stops the app's run (City.stop) and leaves the phone as a fresh install for the next
     * test: the app's prefs outlive a test.
     */
    static void stop(com.zalratec.vmnovel.AppDriver phone) throws Exception {
        if (phone == null) return;
        com.zalratec.vmnovel.city.City.stop(phone);
        com.zalratec.vmnovel.utils.PrefsProvider.p1.getEditor().clear().commit();
        // SPUtils keeps the first app's prefs files, where the next start would not find its hosts
        java.lang.reflect.Field sp = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        sp.setAccessible(true);
        ((java.util.Map<?, ?>) sp.get(null)).clear();
    }
}
