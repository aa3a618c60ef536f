/*
 * Builds an Intent from a source that is a Fragment, Activity or other Context, plus flags and
 * string extras gathered on a Starter. It then starts either an Activity class or
 * FragmentHostActivity with a Fragment class name. Any other source type throws
 * IllegalArgumentException.
 */
package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * 页面跳转：`PageStarter.from(activity/fragment/context).setFlags(…).startActivity(X::class.java)`，
 * 或 `startFragment(F::class.java)` 在 [FragmentHostActivity] 里打开一个 Fragment。
 */
object PageStarter {

    @JvmStatic
    fun from(any: Any): Starter = Starter(any)

    class Starter(private val source: Any) {
        private var flags = 0
        // Every putExtra on this Starter goes here, and all of it is copied onto the intent at
        // start.
        private val extras = Bundle()

        fun setFlags(flags: Int): Starter = apply { this.flags = flags }

        fun putExtra(key: String, value: String): Starter = apply { extras.putString(key, value) }

        fun startActivity(clazz: Class<out Activity>) = start(Intent(context(), clazz))

        fun startFragment(clazz: Class<out Fragment>) =
            start(Intent(context(), FragmentHostActivity::class.java).putExtra(FragmentHostActivity.EXTRA_FRAGMENT, clazz.name))

        // A Fragment resolves through requireContext, which throws when the fragment is not
        // attached.
        private fun context(): Context = when (source) {
            is Fragment -> source.requireContext()
            is Context -> source
            else -> throw IllegalArgumentException("无法从 ${source.javaClass.name} 跳转")
        }

        private fun start(intent: Intent) {
            // The flags are added to any already on the intent, not replacing them.
            intent.addFlags(flags).putExtras(extras)
            // Starting from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK, so only that
            // case adds it.
            when (source) {
                is Fragment -> source.startActivity(intent)
                is Activity -> source.startActivity(intent)
                else -> context().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
