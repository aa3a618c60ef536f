// Stand-in for Umeng's share SDK: the shared media (com.umeng.socialize.media), holding what the share carries.
package com.umeng.socialize.media

import android.content.Context
import android.graphics.Bitmap
import java.io.File

open class BaseMediaObject(val url: String) {
    var mTitle: String? = null
    var mDescription: String? = null
    var mThumb: UMImage? = null

    fun setTitle(title: String?) {
        mTitle = title
    }

    fun setDescription(description: String?) {
        mDescription = description
    }

    fun setThumb(thumb: UMImage) {
        mThumb = thumb
    }
}

/** 图片：文件、字节、路径或网址、位图或资源 id */
class UMImage private constructor(val source: Any) : BaseMediaObject(source.toString()) {
    /**
     * The context is ignored and the url is just the source's toString, whereas the real class
     * keeps the image data.
     */
    constructor(context: Context, file: File) : this(file)
    constructor(context: Context, bytes: ByteArray) : this(bytes)
    constructor(context: Context, path: String) : this(path)
    constructor(context: Context, bitmap: Bitmap) : this(bitmap)
    constructor(context: Context, resId: Int) : this(resId)
}

class UMWeb(url: String) : BaseMediaObject(url)

class UMVideo(url: String) : BaseMediaObject(url)

class UMusic(url: String) : BaseMediaObject(url) {
    var jumpUrl: String? = null

    fun setmTargetUrl(url: String) {
        jumpUrl = url
    }
}
