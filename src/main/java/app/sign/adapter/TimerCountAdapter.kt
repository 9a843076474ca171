/*
 * Shows a list of timed sessions in a RecyclerView with one row layout. Each row gives the
 * session's length in minutes and seconds and its formatted start date.
 */
package app.sign.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.IdResources
import com.module.signing.R
import app.res.StringResources
import com.module.library.data.CountTimeData
import app.util.DateFormatUtils

class TimerCountAdapter(val context: Context, val countTimes: ArrayList<CountTimeData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = countTimes[position]
        // Each text is set only if its view is found in the inflated layout.
        viewHolder.itemView.findViewById<TextView>(IdResources.timer_count_text)?.let {
            // Splits countSeconds into minutes and seconds. For a whole-number count of 125
            // seconds, the format string gets 2 and 5.
            it.text = String.format(context.getString(StringResources.timer_count_time), item.countSeconds / 60, item.countSeconds % 60)
        }
        viewHolder.itemView.findViewById<TextView>(IdResources.start_time)?.let {
            it.text = DateFormatUtils.formatDate(item.startTime)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_timer_count, parent, false)
        return TimerCountViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return countTimes?.let { countTimes.size } ?: 0
    }

    inner class TimerCountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
