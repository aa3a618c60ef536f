/*
 * Binds the popup's view with data binding and hands the binding and the popup to the lambda set
 * through setBinder.
 */
package popup

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class DataBindingPopup<T : ViewDataBinding> : BasePopup<DataBindingPopup<T>>() {

    @JvmField
    var binder: ((T, DataBindingPopup<T>?) -> Unit)? = null

    override fun bindView(view: View, popup: DataBindingPopup<T>?) {
        // The binder runs only when both a binding and a binder are present.
        DataBindingUtil.bind<T>(view)?.let { binder?.invoke(it, popup) }
    }

    fun setBinder(action: (T, DataBindingPopup<T>?) -> Unit) {
        binder = action
    }
}
