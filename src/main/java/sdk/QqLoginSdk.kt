/*
 * Contract for QQ login: init with an app id, log in from an activity, then forward that
 * activity's results through onActivityResult.
 */
package sdk

import android.app.Activity
import android.content.Intent
import com.welsalia.common.data.bean.QqLoginInfoBean

interface QqLoginSdk {
    fun init(appId: String)
    fun login(activity: Activity, callback: (Boolean, QqLoginInfoBean?, Int?, Throwable?) -> Unit)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
