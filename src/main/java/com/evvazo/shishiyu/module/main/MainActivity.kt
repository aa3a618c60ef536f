package com.evvazo.shishiyu.module.main

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.base.util.LogUtil

/** 主页：选项卡（资讯、我的、首页）在各页面接入后由 pending 中的 MainActivity 取代 */
class MainActivity : AppCompatActivity() {

    companion object {
        fun start(any: Any) {
            LogUtil.from(any).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP).startActivity(MainActivity::class.java)
        }
    }
}
