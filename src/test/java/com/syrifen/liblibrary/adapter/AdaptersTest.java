/*
 * Exercises the recycler adapter library under Robolectric by attaching adapters to a real
 * RecyclerView in a blank activity, laying it out by hand and reading each row back as text. One
 * shared anonymous RvBaseAdapter covers the order of headers, data and footers, click dispatch,
 * list edits and drag reordering, while the load-more and cursor adapters get their own tests.
 * Every listener appends to the shared events list, so each test asserts on the exact sequence of
 * strings recorded there. setUp must run first, since show, layout and text all use the list it
 * creates.
 */
package com.syrifen.liblibrary.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syrifen.liblibrary.adapter.effect.RvItemHelperCallback;
import com.syrifen.liblibrary.adapter.recycler.OnItemClickListener;
import com.syrifen.liblibrary.adapter.recycler.RvBaseAdapter;
import com.syrifen.liblibrary.adapter.recycler.RvBaseCursorAdapter;
import com.syrifen.liblibrary.adapter.recycler.RvBaseCursorHolder;
import com.syrifen.liblibrary.adapter.recycler.RvBaseHolder;
import com.syrifen.liblibrary.adapter.recycler.RvBaseLoadMoreAdapter;
import com.zenvivik.audiocut.TestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private Activity activity;
    private RecyclerView list;
    /**
     * Entries arrive in call order: "data@position" for a click, "long data" for a long click,
     * "highlight true/false" and "drop n" from the drag callback, and "load" from the load-more
     * listener.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * The item view is the TextView itself with no wrapper, so text() can read a data row straight
     * from the child view.
     */
    private static RvBaseHolder<String> textHolder(ViewGroup parent) {
        return new RvBaseHolder<String>(new TextView(parent.getContext())) {
            @Override
            public void bind(String data, RvBaseAdapter<String> adapter, int position) {
                ((TextView) itemView).setText(data);
            }
        };
    }

    /**
     * The position passed here counts headers: with two headers, tapping row "b" records "b@3",
     * not its data index 1.
     */
    private final OnItemClickListener<String> clicks = (data, position, view, adapter) -> events.add(data + "@" + position);

    /**
     * Built against the application context as a field initializer, so it exists before setUp and
     * each test instance gets a fresh adapter with no headers, footers or data.
     */
    private final RvBaseAdapter<String> adapter = new RvBaseAdapter<String>(RuntimeEnvironment.getApplication(), clicks) {
        @Override
        protected RvBaseHolder<String> onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return textHolder(parent);
        }
    };

    @Before
    public void setUp() {
        // setupActivity takes the activity through create, start and resume, so the list set as
        // content view is attached to a window.
        activity = Robolectric.setupActivity(Activity.class);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With no animator, inserts and removals show up in full on the next layout, and removed
        // rows do not linger as extra children.
        list.setItemAnimator(null);
        activity.setContentView(list);
    }

    /**
     * setAdapter alone lays nothing out, so layout() runs right after it to make the children
     * exist before getChildAt is called.
     */
    private void show(RecyclerView.Adapter<?> shown) {
        list.setAdapter(shown);
        layout();
    }

    private void layout() {
        // An exact 320 by 2000 pixel size leaves room for every row these tests create, so all
        // rows are laid out and child index equals adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
    }

    private String text(int position) {
        // Depends on child index matching adapter position; a row that is a FrameLayout is read
        // through its first child, which covers header and footer labels placed inside such a
        // wrapper.
        View row = list.getChildAt(position);
        return ((TextView) (row instanceof FrameLayout ? ((FrameLayout) row).getChildAt(0) : row)).getText().toString();
    }

    private TextView label(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        return view;
    }

    @Test
    public void headersDataAndFootersBindInOrderAndClicksDispatch() {
        // Headers come before the data in the order they were added, and footers after it in the
        // same order, which gives h0, h1, a, b, c, f0, f1.
        adapter.addHeaderAndFooter(label("h0"), label("f0"));
        adapter.addHeaderAndFooter(label("h1"), label("f1"));
        adapter.setData(Arrays.asList("a", "b", "c"));
        show(adapter);
        String[] expected = {"h0", "h1", "a", "b", "c", "f0", "f1"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], text(i));
        }
        // Only "b@3" appears for the two clicks, so the immediate performClick on row 4 that
        // follows must add nothing to events.
        TestUtil.click(list.getChildAt(3));
        list.getChildAt(4).performClick();
        adapter.setOnItemLongClickListener((data, position, view, a, holder) -> events.add("long " + data));
        list.getChildAt(4).performLongClick();
        assertEquals(Arrays.asList("b@3", "long c"), events);

        // Trace on the data list: [a,b,c], then remove "a" gives [b,c], insert at 0 gives [i,b,c],
        // append gives [i,b,c,d], and removeAt(1) gives [i,c,d]. The index is a data index,
        // because adapter position 1 would be header h1.
        adapter.remove("a");
        adapter.insert("i", 0);
        adapter.append("d");
        adapter.removeAt(1);
        layout();
        // Changing getData() directly does not change the row; it shows "x" only after
        // refreshItem("x") finds the item and rebinds it.
        adapter.getData().set(0, "x");
        adapter.refreshItem("x");
        layout();
        expected = new String[]{"h0", "h1", "x", "c", "d", "f0", "f1"};
        assertEquals(expected.length, list.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], text(i));
        }
        adapter.addAll(Arrays.asList("e", "g"));
        layout();
        // After addAll the data is x,c,d,e,g, so the first footer sits at 2 headers + 5 items =
        // position 7.
        assertEquals("f0", text(7));
        // With an animator turned back on, setData must still leave exactly 2 + 1 + 2 = 5
        // children, with footer f0 at position 3 right after the single item.
        list.setItemAnimator(new DefaultItemAnimator());
        adapter.setData(Arrays.asList("s"));
        layout();
        assertEquals(5, list.getChildCount());
        assertEquals("f0", text(3));
    }

    @Test
    public void loadMoreShowsOneLoadingFooterThenNoMore() {
        RvBaseLoadMoreAdapter<String> more = new RvBaseLoadMoreAdapter<String>(activity, clicks) {
            @Override
            protected RvBaseHolder<String> onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return textHolder(parent);
            }
        };
        more.setLoadMoreListener(() -> events.add("load"));
        more.setData(Arrays.asList("a", "b"));
        show(more);
        // All rows fit on screen, and the second show lays the list out again; the assertions
        // require exactly one "load" event and one footer after both.
        list.scrollBy(0, 10);
        show(more);
        assertEquals(Arrays.asList("load"), events);
        assertEquals(1, more.getFooterCount());
        assertEquals("加载中…", text(2));

        // Switching to the no-more state keeps the footer count at 1, so the loading footer is
        // swapped out rather than joined by a second footer; it sits at position 2, after the two
        // rows.
        more.setLoading(false);
        more.showNoMoreFooter();
        show(more);
        assertEquals(1, more.getFooterCount());
        assertEquals("没有更多了", text(2));
    }

    @Test
    public void cursorRowsKeepTheirIds() {
        // A null path gives an in-memory database that exists only for this test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("INSERT INTO t VALUES (10, 'x'), (20, 'y'), (30, 'z')");
        Cursor cursor = db.rawQuery("SELECT * FROM t ORDER BY _id", null);
        RvBaseCursorAdapter cursorAdapter = new RvBaseCursorAdapter(activity, cursor) {
            @Override
            protected RvBaseCursorHolder createCursorViewHolder(ViewGroup parent, int viewType) {
                return new RvBaseCursorHolder(new TextView(parent.getContext())) {
                    @Override
                    public void bindData(Cursor cursor, RvBaseCursorAdapter adapter, int position) {
                        ((TextView) itemView).setText(cursor.getString(1));
                    }
                };
            }
        };
        show(cursorAdapter);
        String[] names = {"x", "y", "z"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], text(i));
            // Row ids come from the cursor's _id column (10, 20, 30), not from the row positions
            // 0, 1, 2.
            assertEquals((i + 1) * 10, list.getChildItemId(list.getChildAt(i)));
        }
    }

    @Test
    public void dragReordersAndReportsADropInTheBottomZoneAfterRelease() {
        // A null footer adds only the header, so child 0 is "H" and the data rows start at child
        // 1.
        adapter.addHeaderAndFooter(label("H"), null);
        adapter.setData(Arrays.asList("0", "1", "2", "3", "4"));
        show(adapter);
        RvItemHelperCallback callback = new RvItemHelperCallback();
        callback.setDragListener(new RvItemHelperCallback.DragListener() {
            public void setRemoveHighlight(boolean highlight) { events.add("highlight " + highlight); }
            public void setDragging(boolean dragging) { }
            public void onRemoveZoneDrop(int position) { events.add("drop " + position); }
            public void onDragFinished() { }
        });
        // Data rows may be dragged up or down, and no swipe direction is allowed.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0),
                callback.getMovementFlags(list, list.getChildViewHolder(list.getChildAt(1))));
        // Children are H,"0","1","2","3"; moving child 2 onto child 4 moves data index 1 to index
        // 3 once the one header is subtracted, so [0,1,2,3,4] becomes [0,2,3,1,4].
        callback.onMove(list, list.getChildViewHolder(list.getChildAt(2)), list.getChildViewHolder(list.getChildAt(4)));
        assertEquals(Arrays.asList("0", "2", "3", "1", "4"), adapter.getData());

        RecyclerView.ViewHolder dragged = list.getChildViewHolder(list.getChildAt(1));
        // A vertical offset equal to the full list height places the dragged row in the bottom
        // remove zone.
        float bottom = list.getHeight();
        // While the finger is still down (isCurrentlyActive true), the callback only turns the
        // highlight on and reports no drop.
        callback.onChildDraw(new Canvas(), list, dragged, 0, bottom, ItemTouchHelper.ACTION_STATE_DRAG, true);
        assertEquals(Arrays.asList("highlight true"), events);
        // Called as ItemTouchHelper would call it on release, before the final onChildDraw with
        // isCurrentlyActive false; that draw must report "drop 1", the dragged holder's adapter
        // position, between highlight on and off.
        callback.getAnimationDuration(list, ItemTouchHelper.ANIMATION_TYPE_DRAG, 0, bottom);
        callback.onChildDraw(new Canvas(), list, dragged, 0, bottom, ItemTouchHelper.ACTION_STATE_DRAG, false);
        assertEquals(Arrays.asList("highlight true", "highlight true", "drop 1", "highlight false"), events);
        // The dropped row stays hidden after the drop until clearView makes it visible again.
        assertSame(View.INVISIBLE, dragged.itemView.getVisibility());
        callback.clearView(list, dragged);
        assertSame(View.VISIBLE, dragged.itemView.getVisibility());
    }
}
