package app.signing.goal2

import android.view.View

/**
 * Hands the clicked view's integer tag to the fragment.
 */
class TabClickListener(private val owner: WeekdayListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Throws ClassCastException if the view has no Int tag; each tab view must carry its page
        // index.
        val page: Int = view.tag as Int
        WeekdayListFragment.onTabClicked(owner, page)
    }
}
