/*
 * Binds the fragment's existing view lazily by calling the binding class's static bind(View)
 * method, found by reflection. The binding is dropped when the view lifecycle owner reaches
 * destroy, so the first access after a new view is created binds again.
 */
package com.rainy.viewBinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Creates a property delegate for a [Fragment], which initializes on first
 * access with a generated [ViewBinding] and clears the reference in
 * [Fragment.onDestroyView]
 */
class FragmentBindingDelegate<VB : ViewBinding>(
    private val clazz: Class<VB>
) : ReadOnlyProperty<Fragment, VB> {
    private var binding: VB? = null
    private var isBound = false

    /**
     * Throws if called before the first getValue or after the view has been destroyed.
     */
    fun getBinding(): VB = binding!!

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        if (!isBound) {
            // Reading viewLifecycleOwner and requireView throws when the fragment has no view, so
            // access is only valid between onCreateView and onDestroyView.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyView() {
                    binding = null
                    isBound = false
                }
            })
            val bindMethod = clazz.getMethod("bind", View::class.java)
            // The receiver is null because bind is static.
            binding = bindMethod.invoke(null, thisRef.requireView()) as VB
            isBound = true
        }
        return getBinding()
    }
}
