/*
 * Typed, nullable access for any support Fragment to the views of layout fragment_edit_goal; every
 * read repeats findViewById on the current view, so nothing is cached between reads.
 */
package kotlinx.android.synthetic.main.fragment_edit_goal

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.signing.R

// Views of layout fragment_edit_goal, looked up in the fragment's view (null while it has none).

val Fragment.goal_info_img: ImageView? get() = view?.findViewById(R.id.goal_info_img)

val Fragment.goal_name_text: TextView? get() = view?.findViewById(R.id.goal_name_text)

/**
 * As with the other typed properties here, the found view is cast to the declared class, so a view
 * of another class under this id makes the read throw.
 */
val Fragment.switch_sign_in_each_week: SwitchCompat? get() = view?.findViewById(R.id.switch_sign_in_each_week)

val Fragment.delete_goal: View? get() = view?.findViewById(R.id.delete_goal)

val Fragment.end_goal: View? get() = view?.findViewById(R.id.end_goal)

val Fragment.start_day_text: TextView? get() = view?.findViewById(R.id.start_day_text)

val Fragment.sign_in_time_text: TextView? get() = view?.findViewById(R.id.sign_in_time_text)

val Fragment.list_view: RecyclerView? get() = view?.findViewById(R.id.list_view)
