/*
 * Entry point for building requests and managing background work. Builders return new UrlRequest
 * or MethodRequest objects carrying a numeric method code and a path, while the work helpers go
 * through WorkManager using the application context stored by HttpConfigurator.init, so those
 * helpers need init to have succeeded first.
 */
package http.client

import androidx.lifecycle.LiveData
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.rainy.http.request.MethodRequest
import com.rainy.http.request.UrlRequest
import java.util.UUID

object RequestFactory {

    fun newRequest(url:String): UrlRequest {
        return UrlRequest(url)
    }

    /**
     * 根据work id获取任务信息
     */
    fun observeWork(id: UUID): LiveData<WorkInfo> {
        // The LiveData updates as the work's state changes.
        return WorkManager.getInstance(HttpManager.context).getWorkInfoByIdLiveData(id)
    }

    /**
     * 根据work tag取消任务
     */
    fun cancelByTag(tag: String): Operation {
        // Returns an Operation, because cancellation completes asynchronously.
        return WorkManager.getInstance(HttpManager.context).cancelAllWorkByTag(tag)
    }

    /**
     * 取消所有任务
     */
    fun cancelAll(): Operation {
        return WorkManager.getInstance(HttpManager.context).cancelAllWork()
    }

    /**
     * GET请求
     */
    fun get(path:String): MethodRequest {
        // Each call builds a fresh request; nothing is cached.
        return MethodRequest(1,path)
    }

    /**
     * POST请求
     */
    fun post(path:String): MethodRequest {
        return MethodRequest(2,path)
    }

    /**
     * PUT请求
     */
    fun put(path:String): MethodRequest {
        return MethodRequest(3,path)
    }

    /**
     * PATCH请求
     */
    fun patch(path:String): MethodRequest {
        return MethodRequest(4,path)
    }

    /**
     * DELETE请求
     */
    fun delete(path:String): MethodRequest {
        return MethodRequest(5,path)
    }

    /**
     * HEAD 请求
     */
    fun head(url:String):MethodRequest{
        return MethodRequest(7,url)
    }

}
