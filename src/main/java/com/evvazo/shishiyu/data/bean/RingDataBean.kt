/*
 * Parcelable ring item that can travel between Android components, with equality based only on id.
 */
package com.evvazo.shishiyu.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RingDataBean(
    val id: String,
    val title: String,
    val imgurl: String,
    val audiourl: String,

    ) : IIdBean, Parcelable {
    override fun id(): String {
        return id
    }

    // Two rings are the same when their ids match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RingDataBean) return false
        return id == other.id
    }

    /**
     * Hashes only id, so rings that are equal by id share a hash code.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
