/*
 * Shows a list of SelectableDay entries as tappable day-of-week rows and flips a day's selection
 * when it is tapped. onCreateViewHolder inflates a row. onBindViewHolder turns the day's bit-flag
 * value into a day name, copies the selected flag onto the TextView, and attaches a new
 * DayClickListener. That listener toggles the same SelectableDay object held in days, then asks
 * the adapter to rebind the row. The constructor keeps the caller's list reference, so the caller
 * sees every toggle.
 */
package app.sign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.IdResources;
import com.module.signing.R;
import app.res.StringResources;
import app.signing.goal.GoalPickerListener;

import com.module.library.widget.SignRecyclerView;

import java.util.ArrayList;

public class DayOfWeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<SelectableDay> days;
    public DaySelectionListener listener;

    public DayOfWeekAdapter(Context context, ArrayList<SelectableDay> days, DaySelectionListener listener) {
        this.context = context;
        this.days = days;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_day_of_week,parent,false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayViewHolder dayViewHolder = (DayViewHolder) holder;
        SelectableDay selDay = days.get(position);
        // Only the seven single-bit values 1, 2, 4 … 64 match a case. Any other value, such as the
        // combined 3, leaves dayName at 0.
        int dayName = 0;
        // day values are bit flags: Sunday = 1 ... Saturday = 64
        switch (selDay.dayValue) {
            case 1:
                dayName = StringResources.sunday;
                break;
            case 2:
                dayName = StringResources.monday;
                break;
            case 4:
                dayName = StringResources.tuesday;
                break;
            case 8:
                dayName = StringResources.wednesday;
                break;
            case 16:
                dayName = StringResources.thursday;
                break;
            case 32:
                dayName = StringResources.friday;
                break;
            case 64:
                dayName = StringResources.saturday;
                break;
        }
        // The view's selected state comes only from the model, so a recycled row never keeps the
        // previous day's highlight.
        dayViewHolder.dayText.setText(dayName);
        dayViewHolder.dayText.setSelected(selDay.selected);
        // The listener holds the holder rather than the bound position. The click then reads the
        // row's position at tap time, which stays correct if items shift after binding.
        dayViewHolder.dayText.setOnClickListener(new DayClickListener(this, dayViewHolder));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return days == null?0:days.size();
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;
        public DayViewHolder(View itemView) {
            super(itemView);

            dayText = itemView.findViewById(IdResources.day_in_week);

        }
    }

    /**
     * Static, so it reaches the days list and notifyItemChanged only through the adapter reference
     * passed to it.
     */
    public static class DayClickListener implements View.OnClickListener {
        public DayOfWeekAdapter adapter;
        public DayViewHolder holder;
        private DayClickListener(DayOfWeekAdapter adapter, DayViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if(adapter.days == null) {
                return;
            }

            // Gives the holder's position at the moment of the click, matching the index into
            // days.
            int pos = holder.getAdapterPosition();
            SelectableDay day = adapter.days.get(pos);

            // Mutates the shared model object in place. notifyItemChanged then reruns
            // onBindViewHolder, which pushes the new flag into setSelected.
            day.selected = !day.selected;

            adapter.notifyItemChanged(pos);

            // listener must be a GoalPickerListener at this point, or the cast throws
            // ClassCastException.
            String tag = ((GoalPickerListener) adapter.listener).fragment.getTag();
            new StringBuilder("点击的星期为：").append(day.dayValue).toString();
        }
    }

    /**
     * Has no methods. It only types the listener passed to the constructor.
     */
    public interface DaySelectionListener {

    }
}
