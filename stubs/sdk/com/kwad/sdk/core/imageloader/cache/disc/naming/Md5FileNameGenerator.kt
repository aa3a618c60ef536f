package com.kwad.sdk.core.imageloader.cache.disc.naming

import java.security.MessageDigest

/** Stand-in for the Kuaishou ad SDK's disk-cache file namer: a file is named by the MD5 (hex) of its key. */
class Md5FileNameGenerator {

    fun generate(key: String): String =
        MessageDigest.getInstance("MD5").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
}
