/*
 * Lists signed data in a RecyclerView, where SignRecord entries become day headers and every other
 * SignedData becomes an entry row with its icon, name and signed time. Each entry row picks a
 * background shape from its neighbours, so the entries between headers read as one grouped card:
 * the top shape after a header, the bottom shape before a header or at the list end, and plain
 * white in between.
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
import app.res.DrawableIds
import app.res.IdResources
import com.module.signing.R
import com.module.library.data.SignedData
import common.utils.DateUtils
import app.util.DateFormatUtils

class SignedDataAdapter(
    val context: Context,
    val data: ArrayList<SignedData>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // 1 marks a SignRecord day header and 0 an entry row. The null fallback is never reached
        // because getItemCount is then 0.
        return data?.let { if (data[position] is SignRecord) 1 else 0 } ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val signTime = data!![position]
        val isSignTime = if (data != null) data[position] is SignRecord else { super.getItemViewType(position); false }
        if (isSignTime) {
            // The cast holds because isSignTime has just checked the type. The header shows only
            // the formatted day of its timestamp.
            val signedTime = signTime as SignRecord
            val text = viewHolder.itemView.findViewById<TextView>(IdResources.sign_day)
            text.text = DateFormatUtils.formatDay(signedTime.timestamp)
        } else {
            val imageView = viewHolder.itemView.findViewById<AppCompatImageView>(IdResources.signed_icon)
            imageView.setImageResource(DateUtils.getGoalIcon(signTime.type))
            val titleView = viewHolder.itemView.findViewById<TextView>(IdResources.title_view)
            titleView.text = signTime.name
            viewHolder.itemView.findViewById<TextView>(IdResources.signed_time).text = DateFormatUtils.formatTime(signTime.signedTime)
            // Example for [R, A, B, C, R, D], where R is a SignRecord: A follows a header and
            // takes the top shape, B has no header next to it and is white, C precedes a header
            // and takes the bottom shape, and D follows a header at the list end and takes the
            // full signed_data shape.
            if (position > 0 && data[position - 1] is SignRecord) {
                if (position == data.size -1) {
                    viewHolder.itemView.findViewById<LinearLayout>(IdResources.signed_layout).setBackgroundResource(DrawableIds.bg_shpae_signed_data)
                } else {
                    viewHolder.itemView.findViewById<LinearLayout>(IdResources.signed_layout).setBackgroundResource(DrawableIds.bg_shpae_signed_data_top)
                }
            } else if (position > 0 && position < data.size - 1 && data[position + 1] is SignRecord) {
                viewHolder.itemView.findViewById<LinearLayout>(IdResources.signed_layout).setBackgroundResource(DrawableIds.bg_shpae_signed_data_bottom)
            } else if (position == data.size - 1){
                viewHolder.itemView.findViewById<LinearLayout>(IdResources.signed_layout).setBackgroundResource(DrawableIds.bg_shpae_signed_data_bottom)
            } else {
                // a middle row: the layout's plain background, in place of a recycled row's shape
                viewHolder.itemView.findViewById<LinearLayout>(IdResources.signed_layout).setBackgroundResource(R.color.white)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Uses the same numbering as getItemViewType: 1 inflates the day-header layout and any
        // other type the entry layout.
        return if (viewType == 1) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_sign_time, parent, false)
            return SignTimeViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_sign_data, parent, false)
            return SignedDataViewHolder(itemView)
        }
    }

    override fun getItemCount(): Int {
        return data?.let { data.size } ?: 0
    }


    inner class SignedDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class SignTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
