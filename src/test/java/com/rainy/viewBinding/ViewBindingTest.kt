/*
 * Checks the reflective view-binding helpers. BindingViewHolder is expected to inflate a binding
 * class into a RecyclerView item, either from the class itself or from the type argument of an
 * owner object. FragmentBindingDelegate is expected to follow the fragment's view lifecycle: it
 * binds the view, drops it when the view is destroyed, and binds the new view after reattach.
 * TipsFragment inflates its layout through the Fragment constructor and exposes the delegate, so
 * the test can call getBinding directly.
 */
package com.rainy.viewBinding

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import com.evvazo.shishiyu.databinding.FragmentHomeTipsItemBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class TipsFragment : Fragment(com.evvazo.shishiyu.R.layout.fragment_home_tips_item) {
    /**
     * The delegate is kept as a property so the test can check getBinding after the view is gone.
     */
    val delegate = FragmentBindingDelegate(FragmentHomeTipsItemBinding::class.java)
    val binding by delegate
}

/**
 * An anonymous subclass of this abstract class keeps its binding type argument in its generic
 * superclass, where reflection can read it; a plain generic instance would erase it.
 */
abstract class TipsHolderOwner<VB>

@RunWith(RobolectricTestRunner::class)
class ViewBindingTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun viewHolderInflatesItsBindingIntoTheParent() {
        val parent = FrameLayout(activity)
        // The parent is a bare FrameLayout that is never attached; the item view must still
        // contain tvTip.
        val holder = BindingViewHolder.create(FragmentHomeTipsItemBinding::class.java, parent)
        assertTrue(holder.itemView.findViewById<android.view.View>(com.evvazo.shishiyu.R.id.tvTip) != null)
        val fromOwner = BindingViewHolder.createFromAny<FragmentHomeTipsItemBinding>(object : TipsHolderOwner<FragmentHomeTipsItemBinding>() {}, parent)
        assertTrue(fromOwner.itemView.findViewById<android.view.View>(com.evvazo.shishiyu.R.id.tvTip) != null)
    }

    @Test
    fun fragmentDelegateBindsTheViewAndClearsItWithTheView() {
        val fragment = TipsFragment()
        val fm = activity.supportFragmentManager
        // commitNow into android.R.id.content runs onCreateView at once, so fragment.view exists
        // for the assertion.
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertSame(fragment.view, fragment.binding.root)

        // detach destroys the fragment's view but keeps the fragment, so getBinding is expected to
        // fail instead of returning the stale binding.
        fm.beginTransaction().detach(fragment).commitNow()
        assertTrue(runCatching { fragment.delegate.getBinding() }.isFailure)

        // attach builds a new view, and the binding must follow it rather than return the one
        // bound before.
        fm.beginTransaction().attach(fragment).commitNow()
        assertSame(fragment.view, fragment.binding.root)
    }
}
