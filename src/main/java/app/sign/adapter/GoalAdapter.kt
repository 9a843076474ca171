/*
 * Feeds a RecyclerView from a list of SignSettings, with header rows for entries flagged as
 * decoration and goal cards for the rest. getItemViewType and onCreateViewHolder both use type 1
 * for headers, which lets onBindViewHolder cast every non-header holder to GoalViewHolder. A card
 * shows the goal's icon, name, progress or time window, a type-based background when signed, and a
 * signed-day count. Taps and long presses go through a GoalClickListener that forwards the row's
 * SignSettings to the listener as a SignListener.
 */
package app.sign.adapter

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.util.DateFormatUtils
import app.res.DrawableIds
import app.res.IdResources
import com.module.signing.R
import app.res.StringResources
import app.signing.goal.GoalSigner
import app.signing.goal2.SignListener
import common.utils.DateUtils

/**
 * Rows are either section headers (decoration set) or goal cards, and this split is decided per
 * position from the same list in getItemViewType and onBindViewHolder. A null list shows nothing.
 */
class GoalAdapter(
    val context: Context,
    val goals: ArrayList<SignSettings>?,
    val listener: GoalAdapter.GoalListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Declares no members. The click handlers cast the listener to SignListener, so the object
     * passed in must also implement SignListener, or the cast throws on the first tap or long
     * press.
     */
    interface GoalListener

    /**
     * Returns 1 for headers and 0 for goal cards. The null fallback is never used, because
     * getItemCount then reports no rows.
     */
    override fun getItemViewType(position: Int): Int {
        return goals?.let { if (goals[position].decoration) 1 else 0 } ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val sign = goals!![position]
        // Reads the same decoration flag as getItemViewType, so a header row arrives here with a
        // DecorationViewHolder and a goal row with a GoalViewHolder.
        val decoration = if (goals != null) goals[position].decoration else { super.getItemViewType(position); false }
        if (decoration) {
            val text = viewHolder.itemView.findViewById<TextView>(IdResources.decoration_name)
            // On a header row, signed picks between the finished and the waiting caption.
            text.text = context.getText(if (sign.signed) StringResources.signed_finish else StringResources.wait_sign)
        } else {
            val goal = sign.goal
            // A row with no goal keeps the icon, texts and background its recycled view last
            // showed, but still gets its tag and click handlers below.
            if (goal != null) {
                val imageView = viewHolder.itemView.findViewById<AppCompatImageView>(IdResources.goal_icon)
                imageView.setImageResource(DateUtils.getGoalIcon(goal.type))
                val titleView = viewHolder.itemView.findViewById<TextView>(IdResources.title_view)
                titleView.text = goal.signName

                // Type 3 shows progress as signs counted in sign.time over goal.signTimes,
                // e.g. "2/8". All other types show the start-end time window.
                if (goal.type == 3) {
                    viewHolder.itemView.findViewById<TextView>(IdResources.signed_time).text = "${GoalSigner.countSignsInPeriod(goal, sign.time)}/${goal.signTimes}"
                } else {
                    viewHolder.itemView.findViewById<TextView>(IdResources.signed_time).text = "${DateFormatUtils.formatTime(goal.startTime)}-${DateFormatUtils.formatTime(goal.endTime)}"
                }
                val layout = viewHolder.itemView.findViewById<LinearLayout>(IdResources.content_layout)
                // Unsigned goals always get the neutral background. Signed ones get a colour
                // group by goal type, and unlisted types also fall back to neutral.
                val resId = if (sign.signed) {
                    when (goal.type) {
                        // Example: a signed type 16 goal gets the sleep-and-drink shape, while a
                        // signed type 11 goal matches no group and stays neutral.
                        1, 4, 7,
                        9, 10, 12
                        -> DrawableIds.bg_shape_wake_and_breakfast_and_walk

                        2, 3, 16 -> DrawableIds.bg_shape_sleep_and_drink

                        6, 13, 18
                        -> DrawableIds.bg_shape_dinner

                        5, 17, 19
                        -> DrawableIds.bg_shape_lunch

                        8, 14, 15
                        -> DrawableIds.bg_shape_fitness

                        else -> DrawableIds.bg_shape_sign_goal_un
                    }
                } else {
                    DrawableIds.bg_shape_sign_goal_un
                }
                // Set on every bind because a recycled card keeps the background of the row it
                // showed before.
                layout.setBackgroundResource(resId)

                if (sign.signed) {
                    // Made VISIBLE again because a recycled view may come from an unsigned row
                    // that hid it.
                    viewHolder.itemView.findViewById<TextView>(IdResources.signed_count).visibility = View.VISIBLE
                    viewHolder.itemView.findViewById<TextView>(IdResources.signed_count).text = String.format(
                        context.getString(StringResources.signed_day_count),
                        sign.signedDays
                    )
                } else {
                    // INVISIBLE rather than GONE keeps the row height equal to that of signed
                    // rows.
                    viewHolder.itemView.findViewById<TextView>(IdResources.signed_count).visibility = View.INVISIBLE
                }
            }

            val contentLayout = viewHolder.itemView.findViewById<LinearLayout>(IdResources.content_layout)
            contentLayout.tag = sign
            // The cast holds because only view type 0 reaches this branch. One new listener per
            // bind serves both click and long click.
            val listener = GoalClickListener(this, viewHolder as GoalViewHolder)
            viewHolder.itemView.findViewById<LinearLayout>(IdResources.content_layout)?.setOnClickListener(listener)
            viewHolder.itemView.findViewById<LinearLayout>(IdResources.content_layout)?.setOnLongClickListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_sign_decoration, parent, false)
            return DecorationViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_sign_goal, parent, false)
            return GoalViewHolder(itemView)
        }
    }

    override fun getItemCount(): Int {
        return goals?.let { goals.size } ?: 0
    }


    inner class DecorationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Keeps the holder rather than a fixed position, so each event reads the holder's adapter
     * position at that moment and finds the current item after rows shift.
     */
    class GoalClickListener(val adapter: GoalAdapter, val holder: GoalViewHolder) : View.OnClickListener, View.OnLongClickListener {
        /**
         * Returns without calling the listener for a null list or an already-signed goal.
         */
        override fun onClick(view: View?) {
            if (adapter.goals == null) {
                return
            }
            val position = holder.getAdapterPosition()
            val goal = adapter.goals[position]

            // Already-signed goals ignore taps; only long-press still reaches the listener.
            if (goal.signed) {
                return
            }

            (adapter.listener as SignListener).onGoalClicked(goal)
        }

        /**
         * Forwards every long press, signed or not, and returns true so the press counts as
         * handled and no click follows. With a null list it returns false and leaves the press
         * unhandled.
         */
        override fun onLongClick(v: View?): Boolean {
            if (adapter.goals == null) {
                return false
            }
            val position = holder.getAdapterPosition()
            val goal = adapter.goals[position]
            (adapter.listener as SignListener).onGoalLongClick(goal)
            return true
        }
    }

    inner class GoalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
