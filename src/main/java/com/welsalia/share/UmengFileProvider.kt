package com.welsalia.share

import androidx.core.content.FileProvider

/**
 * 文件共享提供者
 */
class UmengFileProvider : FileProvider()
