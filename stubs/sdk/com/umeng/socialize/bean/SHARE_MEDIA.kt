// Stand-in for Umeng's share SDK: the share platforms (com.umeng.socialize.bean.SHARE_MEDIA).
package com.umeng.socialize.bean

enum class SHARE_MEDIA {
    /**
     * Only four platforms here; Umeng's enum also has others, such as SINA.
     */
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE;

    fun getName(): String = name.lowercase()
}
