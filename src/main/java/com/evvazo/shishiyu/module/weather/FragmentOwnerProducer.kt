/*
 * Owner producer that returns the wrapped fragment itself, so view models are scoped to that
 * fragment.
 */
package com.evvazo.shishiyu.module.weather

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerProducer(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment
}
