/*
 * Edits one goal read from the arguments under "goal". initData fills the header, repeat switch
 * and time range, then builds a horizontal list of weekday entries whose selection comes from the
 * bits of signDaysInWeek. Clicks open a time picker, a date picker seeded from the start time, and
 * confirmations for ending or deleting the goal. Each dialog is wired to listener classes that
 * receive this fragment and reach back through the companion object's static functions, which
 * forward to the private methods. The goal field is the shared state: the time text and the time
 * dialog read it with !!, so they rely on initData having set it.
 */
package app.signing.goal

import android.content.DialogInterface
import android.os.Build
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import app.base.BaseFragment
import app.signing.R
import app.sign.adapter.DayOfWeekAdapter
import app.sign.adapter.SelectableDay
import app.util.DateFormatUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.library.data.Goal
import common.utils.DateUtils
import kotlinx.android.synthetic.main.fragment_edit_goal.*
import unnamed.DismissClickListener
import java.util.Calendar
import kotlin.jvm.internal.Ref

@Route(path = "/signing/EditSignPlanFragment")
class EditSignPlanFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_edit_goal

    override fun initView() {

    }

    @JvmField
    var goal: Goal? = null

    override fun initData() {
        // Without a goal the host activity is finished and nothing below runs, which is what lets
        // later code use goal!!.
        this.goal = arguments?.getParcelable("goal")
        val goal = this.goal
        if (goal == null) {
            activity?.finish()
            return
        }

        this.goal_info_img?.setImageResource(DateUtils.getGoalIcon(goal.type))
        this.goal_name_text?.text = goal.signName
        this.switch_sign_in_each_week?.isChecked = goal.repeatInWeek

        updateSignTimeText()

        // a goal that has not been saved yet can be neither deleted nor ended
        if ((null == goal.id || 0L == goal.id) || goal.id == null) {
            this.delete_goal?.visibility = View.GONE
            this.end_goal?.visibility = View.GONE
        }

        this.delete_goal?.setOnClickListener { showDeleteConfirm() }

        this.end_goal?.setOnClickListener { showEndGoalConfirm() }

        this.start_day_text?.setOnClickListener { showDatePickerDialog() }

        this.sign_in_time_text?.setOnClickListener { showTimePickerDialog(true) }

        if (this.goal != null) {
            // one entry per weekday, each identified by its bit in signDaysInWeek
            signDays.clear()
            // The entries are built from the arguments 2 through 64 in ascending order, with 1
            // appended last, and this fixes the order the adapter receives them in.
            signDays.add(DateUtils.getWeekDayValue(2))
            signDays.add(DateUtils.getWeekDayValue(4))
            signDays.add(DateUtils.getWeekDayValue(8))
            signDays.add(DateUtils.getWeekDayValue(16))
            signDays.add(DateUtils.getWeekDayValue(32))
            signDays.add(DateUtils.getWeekDayValue(64))
            signDays.add(DateUtils.getWeekDayValue(1))

            signDays.forEach {
                // An entry is selected when its bit is set. For example, with signDaysInWeek = 6,
                // an entry whose dayValue is 4 gives 6 and 4 = 4 > 0, so it is selected, while
                // dayValue 8 gives 0, so it is not.
                it.selected = (goal.signDaysInWeek and it.dayValue) > 0
            }

            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // The constructor asks for vertical but this call replaces it, so the day list scrolls
            // horizontally.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)

            this.list_view?.layoutManager = layoutManager

            // The adapter gets the signDays list itself rather than a copy made here, plus a
            // GoalPickerListener bound to this fragment.
            adapter =
                DayOfWeekAdapter(
                    activity,
                    signDays,
                    GoalPickerListener(this@EditSignPlanFragment)
                )

            this.list_view?.adapter = adapter
        }
    }

    @JvmField
    var adapter: DayOfWeekAdapter? = null
    /**
     * Cleared and refilled in initData, so calling initData again does not append a second week.
     */
    val signDays = ArrayList<SelectableDay>()

    /**
     * Returns null before the fragment's view exists, after it is destroyed, or when no view has
     * that id.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Static bridges that let code outside the class, such as the listener objects, reach the goal
     * and the private refresh and dialog methods.
     */
    companion object {
        @JvmStatic
        fun getGoal(fragment: EditSignPlanFragment): Goal? = fragment.goal

        @JvmStatic
        fun refreshSignTime(fragment: EditSignPlanFragment) = fragment.updateSignTimeText()

        @JvmStatic
        fun showTimePickerDialog(fragment: EditSignPlanFragment, isStartTime: Boolean) = fragment.showTimePickerDialog(isStartTime)

        @JvmStatic
        fun showDatePickerDialog(fragment: EditSignPlanFragment) = fragment.showDatePickerDialog()

        @JvmStatic
        fun showDeleteConfirm(fragment: EditSignPlanFragment) = fragment.showDeleteConfirm()

        @JvmStatic
        fun showEndGoalConfirm(fragment: EditSignPlanFragment) = fragment.showEndGoalConfirm()
    }

    /**
     * Shows start and end as one range joined by a hyphen, and does nothing while the text view is
     * absent. The !! throws if goal is null, so this must run only after initData has set it.
     */
    private fun updateSignTimeText() {
        this.sign_in_time_text?.let { textView ->
            textView.text = "${DateFormatUtils.formatTime(this.goal!!.startTime)
            }-${DateFormatUtils.formatTime(this.goal!!.endTime)}"
        }
    }

    private fun showTimePickerDialog(isStartTime: Boolean) {
        activity?.let { activity ->
            val timeCache = Ref.LongRef().apply {
                element = if (isStartTime) this@EditSignPlanFragment.goal!!.startTime else this@EditSignPlanFragment.goal!!.endTime
            }

            AlertDialog.Builder(activity).run {
                // The null listener is replaced after show() below, because getButton only returns
                // the button once the dialog is shown. With its own click listener, the positive
                // button no longer dismisses the dialog by itself, and the confirm handler is
                // given the dialog.
                setPositiveButton(getText(R.string.confirm), null)
                setNegativeButton(getText(R.string.cancle), DismissOnlyListener.INSTANCE)

                create()
            }.run {
                val dialogView =
                    View.inflate(activity, R.layout.dialog_date_picker, null)
                // The layout holds both pickers; hiding the date picker leaves only the time
                // picker.
                dialogView.findViewById<View>(R.id.datePicker).visibility = View.GONE
                dialogView.findViewById<TextView>(R.id.title_view)?.text =
                    getString(if (isStartTime) R.string.choose_start_time else R.string.choose_end_time)
                val timePicker = dialogView.findViewById<TimePicker>(R.id.time_picker)
                setView(dialogView)
                timePicker.setIs24HourView(true)

                // Above API 23 the hour and minute properties are used; otherwise the deprecated
                // currentHour and currentMinute are used. Both branches set the picker from the
                // same start or end time.
                if (Build.VERSION.SDK_INT > 23) {
                    timePicker.hour =
                        DateUtils.getHour(
                            Calendar.getInstance(),
                            if (isStartTime) this@EditSignPlanFragment.goal!!.startTime else this@EditSignPlanFragment.goal!!.endTime
                        )
                    timePicker.minute =
                        DateUtils.getMinute(
                            Calendar.getInstance(),
                            if (isStartTime) this@EditSignPlanFragment.goal!!.startTime else this@EditSignPlanFragment.goal!!.endTime
                        )
                } else {
                    timePicker.currentHour =
                        DateUtils.getHour(
                            Calendar.getInstance(),
                            if (isStartTime) this@EditSignPlanFragment.goal!!.startTime else this@EditSignPlanFragment.goal!!.endTime
                        )
                    timePicker.currentMinute =
                        DateUtils.getMinute(
                            Calendar.getInstance(),
                            if (isStartTime) this@EditSignPlanFragment.goal!!.startTime else this@EditSignPlanFragment.goal!!.endTime
                        )
                }
                timePicker.setOnTimeChangedListener(TimeChangeListener(timeCache))

                show()

                (getButton(DialogInterface.BUTTON_POSITIVE)).setOnClickListener(
                    TimeConfirmClickListener(
                        timeCache,
                        this,
                        this@EditSignPlanFragment,
                        isStartTime
                    )
                )
            }
        }
    }

    private fun showDatePickerDialog() {
        activity?.let { activity ->
            AlertDialog.Builder(activity).run {
                setPositiveButton(getText(R.string.confirm), DismissClickListener.CANCEL_LISTENER)
                setNegativeButton(getText(R.string.cancle), DismissClickListener.CONFIRM_LISTENER)
                setTitle(getString(R.string.set_date))

                create()
            }.run {
                val dialogView =
                    View.inflate(activity, R.layout.dialog_date_picker, null)

                val datePicker = dialogView.findViewById<View>(R.id.datePicker) as DatePicker
                datePicker.visibility = View.VISIBLE
                dialogView.findViewById<View>(R.id.time_picker).visibility = View.GONE

                setView(dialogView)

                // Year, month and day all come from goal.startTime; if goal is null, all three are
                // read from time 0L.
                val year = DateUtils.getYear(Calendar.getInstance(), this@EditSignPlanFragment.goal?.startTime ?: 0L)
                val monthOfYear =
                    DateUtils.getMonth(Calendar.getInstance(), this@EditSignPlanFragment.goal?.startTime ?: 0L)
                val dayOfMonth =
                    DateUtils.getDayOfMonth(Calendar.getInstance(), this@EditSignPlanFragment.goal?.startTime ?: 0L)
                // The date-change listener receives the fragment, not the picker.
                datePicker.init(year, monthOfYear, dayOfMonth, DateChangeListener(this@EditSignPlanFragment))

                show()
            }
        }
    }

    private fun showEndGoalConfirm() {
        activity?.let { activity ->
            AlertDialog.Builder(activity).run {
                setTitle(R.string.confirm_end_goal)
                // Only the positive button acts on the goal, through ArchiveGoalListener bound to
                // this fragment; cancel uses a shared listener instance.
                setPositiveButton(R.string.confirm, ArchiveGoalListener(this@EditSignPlanFragment))
                setNegativeButton(R.string.cancle, CloseDialogListener.INSTANCE)

                create()
            }.show()
        }
    }

    private fun showDeleteConfirm() {
        activity?.let { activity ->
            AlertDialog.Builder(activity).run {
                setTitle(R.string.confirm_delete)
                // Deletion goes only through the positive button's DeleteGoalConfirmListener;
                // cancel uses a shared listener instance.
                setPositiveButton(R.string.confirm, DeleteGoalConfirmListener(this@EditSignPlanFragment))
                setNegativeButton(R.string.cancle, DismissDialogListener.INSTANCE)

                create()
            }.show()
        }
    }
}
