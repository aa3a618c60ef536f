/*
 * A Robolectric test of the Mine page, opened the way the app opens it: setBackBtnVisibleFor
 * starts a host activity from an opener. The test then checks the version text, the back button,
 * persistence of the weather switch, copying of the email address and the screens the page's
 * entries launch.
 */
package com.evvazo.shishiyu.module.mine

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evvazo.shishiyu.databinding.FragmentMineBinding
import com.welsalia.base.util.FragmentHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import storage.AppSettings

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    /** 用 setBackBtnVisibleFor 打开“我的”页 */
    private fun open(backVisible: Boolean): Pair<ActivityController<FragmentHostActivity>, FragmentMineBinding> {
        // The opener exists only to start the host; its next started intent carries the fragment
        // and the back button flag.
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MineFragment.setBackBtnVisibleFor(opener, backVisible)
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(opener).nextStartedActivity).setup()
        // Runs posted main-thread work, so the fragment is attached before it is looked up.
        ShadowLooper.idleMainLooper()
        val page = controller.get().supportFragmentManager.fragments.single() as MineFragment
        return controller to page.mViewBinding
    }

    @Test
    fun showsVersionKeepsWeatherSwitchAndOpensEntries() {
        val (controller, binding) = open(backVisible = true)
        assertEquals("当前版本 V1.0", binding.versionTv.text.toString())
        assertEquals(View.VISIBLE, binding.btnBack.visibility)
        // 开关显示存下的状态，离开时存下改动（资讯页据此显示天气）
        assertTrue(binding.swChecked.isChecked)
        binding.swChecked.performClick()
        // The switch value is read back from AppSettings after pause, the point where the change
        // has been saved.
        controller.pause()
        assertFalse(AppSettings.WeatherSwitch.isEnabled(app))
        controller.resume()
        // Resuming loads the stored false back into the switch.
        assertFalse(binding.swChecked.isChecked)

        binding.emailTv.performClick()
        // Clicking the email copies it as the first item of the primary clip.
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals("contact@service.example", clip.toString())

        val host = shadowOf(controller.get())
        (binding.root.findViewWithText("我的收藏")).performClick()
        // The favourites entry starts a host for CollectionFragment, named here by its full class
        // string.
        assertEquals("com.evvazo.shishiyu.module.consult.CollectionFragment",
            host.nextStartedActivity.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        binding.btnBack.performClick()
        // The back button starts MainActivity.
        assertEquals("com.evvazo.shishiyu.module.main.MainActivity", host.nextStartedActivity.component!!.className)

        // 不要求返回按钮时不显示
        assertEquals(View.GONE, open(backVisible = false).second.btnBack.visibility)
    }

    /**
     * Collects the views showing this text; single() throws unless exactly one matches, and the
     * match must be a TextView.
     */
    private fun View.findViewWithText(text: String): TextView {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.single() as TextView
    }
}
