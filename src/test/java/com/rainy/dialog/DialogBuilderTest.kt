/*
 * Checks that DialogBuilder.create builds a dialog fragment that inflates the given data-binding
 * layout, hands its binding to the onBind callback, and comes back with the same layout after the
 * activity is recreated. Each test adds a plain Fragment as host with commitNow and shows the
 * dialog through that host. It then idles the main looper so that the queued fragment transaction
 * and the dialog display run before any assertion reads the dialog.
 */
package com.rainy.dialog

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evvazo.shishiyu.R
import com.evvazo.shishiyu.databinding.DialogLoadingLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogBuilderTest {

    @Test
    fun boundDialogShowsItsLayoutAndRunsItsConfigurer() {
        // setup() takes the activity through create, start and resume, so fragments can be added
        // and shown straight away.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        // commitNow attaches the host before show(host) is called on it.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        // The callback keeps the binding it receives, so the test can later compare it with the
        // dialog's own view.
        var bound: DialogLoadingLayoutBinding? = null
        val dialog = DialogBuilder.create<DialogLoadingLayoutBinding> {
            it.setLayout(R.layout.dialog_loading_layout)
            it.setOnBind { binding, _ ->
                binding.viewModel = true
                bound = binding
            }
        }.show(host)
        // Showing the dialog is queued on the main looper, so neither the dialog nor onBind exists
        // until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.requireDialog().isShowing)
        // The !! fails with a NullPointerException if onBind never ran.
        val binding = bound!!
        // The binding root must be the fragment's view itself, not a view nested inside it.
        assertSame(dialog.requireView(), binding.root)
        // Data binding defers evaluating its expressions, so they are forced here before the text
        // is read.
        binding.executePendingBindings()
        assertEquals("正在定位…", binding.tvTip.text.toString())
    }

    @Test
    fun boundDialogKeepsItsLayoutWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(Fragment(), "host").commitNow()
        val host = controller.get().supportFragmentManager.findFragmentByTag("host")!!
        // Only the layout is given, with no onBind, so the restored dialog must be rebuilt from
        // the layout alone.
        DialogBuilder.create<DialogLoadingLayoutBinding> { it.setLayout(R.layout.dialog_loading_layout) }.show(host)
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys the activity and restores its fragments from saved state as new
        // instances, so both the host and the dialog are looked up again by tag and child manager.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also checks that exactly one child fragment was restored, and the cast fails if
        // it is not a CommonBindDialog.
        val restored = controller.get().supportFragmentManager.findFragmentByTag("host")!!.childFragmentManager.fragments.single() as CommonBindDialog<*>
        assertTrue(restored.requireDialog().isShowing)
        // Finding tv_tip shows that the layout was inflated again for the restored instance.
        assertNotNull(restored.requireView().findViewById<android.view.View>(R.id.tv_tip))
    }
}
