/*
 * Shows long or short toasts from a Fragment or a Context. The Fragment variants use the attached
 * activity and do nothing, returning null, when no activity is attached. The Context variants show
 * the toast directly on the main thread and otherwise post it to a Handler on the main looper.
 */
package app.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

@Suppress("unused")
fun Fragment.longToastRes(@StringRes messageId: Int) = activity?.run {
    longToast(activity!!.getString(messageId))
}

@Suppress("unused")
fun Fragment.longToastText(message: CharSequence) = activity?.run {
    longToast(message)
}

@Suppress("unused")
fun Context.longToast(message: CharSequence) {
    // Comparing loopers tells whether the caller is on the main thread; a thread with no looper
    // gets null from myLooper and takes the post path.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        this.makeLongToast(message)
    } else {
        Handler(Looper.getMainLooper()).post {
            makeLongToast(message)
        }
    }
}

@Suppress("unused")
fun Context.makeLongToast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

@Suppress("unused")
fun Fragment.shortToastRes(@StringRes messageId: Int) = activity?.run {
    toast(activity!!.getString(messageId))
}

@Suppress("unused")
fun Fragment.shortToast(message: CharSequence) = activity?.run {
    toast(message)
}

@Suppress("unused")
fun Context.toast(message: CharSequence) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        makeShortToast(message)
    } else {
        Handler(Looper.getMainLooper()).post {
            makeShortToast(message)
        }
    }
}

@Suppress("unused")
fun Context.makeShortToast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
