// Stand-in for Tencent's QQ open SDK (com.tencent.tauth.Tencent): records whether the user agreed to its permissions.
package com.tencent.tauth

object Tencent {
    var permissionGranted = false
        private set

    @JvmStatic
    fun setIsPermissionGranted(granted: Boolean) {
        permissionGranted = granted
    }
}
