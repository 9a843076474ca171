package app.module.library.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text rows of a WheelView. Without loop the data has padding blank rows before and after it, so
 * the first and last values can reach the middle of the wheel; with loop the data repeats
 * LOOP_ROUNDS times.
 */
public class NumberWheelAdapter<T> extends BaseAdapter {

    /**
     * WheelView starts a looped wheel at round LOOP_ROUNDS / 2, leaving about 500 rounds each way.
     */
    public static final int LOOP_ROUNDS = 1000;

    public final Context context;
    public List<T> data = new ArrayList<T>();
    public boolean loop;
    public int padding;
    public int rowHeight;

    public NumberWheelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (data.isEmpty()) {
            return 0;
        }
        // Example: five values with padding 1 give 7 rows, one blank at each end; with loop they
        // give 5000 rows.
        return loop ? data.size() * LOOP_ROUNDS : data.size() + 2 * padding;
    }

    /**
     * Index into data of the row at position, or -1 for a blank row.
     */
    public int getDataIndex(int position) {
        if (data.isEmpty()) {
            return -1;
        }
        // Example: with padding 1, position 0 gives -1 (blank) and position 1 gives 0; with loop,
        // position 12 of five values gives 2.
        int index = loop ? position % data.size() : position - padding;
        return index >= 0 && index < data.size() ? index : -1;
    }

    @Override
    public T getItem(int position) {
        int index = getDataIndex(position);
        return index < 0 ? null : data.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
        }
        // The wheel may change the row height after rows exist.
        if (textView.getLayoutParams() == null || textView.getLayoutParams().height != rowHeight) {
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        T item = getItem(position);
        // Blank rows show empty text but keep the row height.
        textView.setText(item == null ? "" : String.valueOf(item));
        return textView;
    }
}
