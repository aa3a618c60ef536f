/*
 * Computes a lowercase hex SHA1 digest of the app's first signing certificate and passes it, with
 * a store enum's ordinal, to the native function d. checkSignature drives this through
 * getSignature and skips the native call when no digest results.
 */
package com.a.s.c

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.welsalia.common.data.bean.StoreType
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object AppSigner {

    init {
        // Runs once when the object is first used, so the library is loaded before d can be
        // called.
        System.loadLibrary("logic")
    }

    // 由 native 库 logic 实现
    private external fun d(sign:String, signIndex: Int):String

    /**
     * 获取签名
     */
    private fun getSignature(context: Context): String? {
        var sign: String? = null
        try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            val signs = packageInfo.signatures

            val cert = signs[0].toByteArray()
            val md = MessageDigest.getInstance("SHA1")
            val publicKey = md.digest(cert)
            val hexString = StringBuilder()

            for (b in publicKey) {
                val appendString = Integer.toHexString(b.toInt() and 0xFF).lowercase(Locale.US)
                // Pads one-digit bytes so each byte gives two chars, e.g. 0x0A gives "0a", and the
                // 20 digest bytes give 40 chars.
                if (appendString.length == 1) hexString.append("0")
                hexString.append(appendString)
            }
            sign = hexString.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return sign
    }

    /**
     * 将应用签名与商店序号传给 native 层
     */
    fun checkSignature(application: Application, storeType: StoreType) {
        val s = getSignature(application)
        if(s.isNullOrEmpty()) return
        // The ordinal follows StoreType's declaration order, so reordering that enum changes the
        // index sent.
        d(s, storeType.ordinal)
    }

}
