package com.app.proherbaltouch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Test support: opens screens the way the app does and reads what they show. */
final class Screens {
    private Screens() {
    }

    /** Waits for MainActivity's dashboard to load, so a menu item may replace it. */
    static void dashboard(MainActivity a) {
        TestServer.idleUntil(() -> !text(a, R.id.tvCredit).isEmpty());
    }

    /** Waits until the latest loading dialog has closed (the screen's data has come). */
    static void loaded() {
        TestServer.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens MainActivity for the signed-in member and clicks a menu item: the intent it starts. */
    static Intent fromMenu(int item) {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            dashboard(c.get());
            shadowOf(c.get()).clickMenuItem(item);
            return shadowOf(c.get()).getNextStartedActivity();
        }
    }

    /** The screen a menu item of MainActivity opens. */
    static <T extends Activity> T fromMenu(int item, Class<T> type) {
        return build(fromMenu(item), type);
    }

    /** The screen a menu item of another screen opens. */
    static <T extends Activity> T open(Activity from, int item, Class<T> type) {
        shadowOf(from).clickMenuItem(item);
        return build(shadowOf(from).getNextStartedActivity(), type);
    }

    private static <T extends Activity> T build(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts a view shows, each followed by "|". */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }

    /** Waits for a new adapter on the list, then returns its row count. */
    static int rows(RecyclerView list, RecyclerView.Adapter<?> before) {
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter() != before);
        return list.getAdapter().getItemCount();
    }

    /** A row of the list, bound the way the list binds it. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Selects the spinner row with this id and waits until the spinner shows it. */
    static void choose(Spinner spinner, String id) {
        spinner.setSelection(Integer.parseInt(id));
        TestServer.idleUntil(() -> spinner.getSelectedView() != null
                && id.equals(text(spinner.getSelectedView(), R.id.tv_id)));
    }
}
