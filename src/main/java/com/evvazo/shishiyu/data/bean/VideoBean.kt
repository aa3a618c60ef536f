/*
 * Video record that can pass through a Parcel and exposes its id through IIdBean.
 */
package com.evvazo.shishiyu.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties.
 */
@Parcelize
data class VideoBean(
    val id: String,
    val nm: String,
    val pvaurl: String,
    val pvurl: String,
    val url: String,
    val size: Long
) : IIdBean, Parcelable {
    override fun id(): String {
        return id
    }
}
