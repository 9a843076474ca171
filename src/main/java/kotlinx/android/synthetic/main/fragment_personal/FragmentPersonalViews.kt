package kotlinx.android.synthetic.main.fragment_personal

import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import app.signing.R

// Views of layout fragment_personal, looked up in the fragment's view (null while it has none).

val Fragment.left_time_text: TextView? get() = view?.findViewById(R.id.left_time_text)

/**
 * Each read looks the view up again, so after the fragment's view is gone it gives null rather
 * than a stale view.
 */
val Fragment.grow_record: View? get() = view?.findViewById(R.id.grow_record)

val Fragment.signed_record: View? get() = view?.findViewById(R.id.signed_record)

val Fragment.about: View? get() = view?.findViewById(R.id.about)

val Fragment.medal: View? get() = view?.findViewById(R.id.medal)
