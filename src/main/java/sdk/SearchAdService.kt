/*
 * Contract for setting up a search ad service from a SearchAdResp.
 */
package sdk

import android.app.Application
import com.welsalia.common.data.bean.SearchAdResp

interface SearchAdService {
    /**
     * 初始化或配置搜索广告服务
     */
    fun initAd(app: Application, searchAdResp: SearchAdResp)
}
