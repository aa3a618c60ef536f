/*
 * Retrofit coroutine interface for data sync: commit posts one AhzyRemoteEntity, fetchPage reads
 * one user's entities a page at a time, and finishSync tells the server the pull is done.
 */
package remote

import com.evvazo.shishiyu.data.net.NetConstants
import com.welsalia.database.entity.AhzyRemoteEntity
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 同步数据的远端接口：提交一条变更、分页拉取用户的数据、拉取完毕后告知远端。
 * [focusSyncAll] 为 1 时拉取全部，为 0 时只拉取上次 [finishSync] 之后的变更。
 */
interface RemoteSyncApi {

    /**
     * Gson reads the response body as a Boolean.
     */
    @POST("sync/commit")
    suspend fun commit(@Body entity: AhzyRemoteEntity): Boolean

    /**
     * The arguments are sent as the query parameters page, pageSize and all.
     */
    @GET("sync/page")
    suspend fun fetchPage(
        @Query("userId") userId: String,
        @Query("page") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("all") focusSyncAll: Int
    ): List<AhzyRemoteEntity>

    @POST("sync/finish")
    suspend fun finishSync(@Query("userId") userId: String)

    companion object {
        // Builds a new Retrofit with Gson on every call; the URL from NetConstants.url must end in
        // "/" or Retrofit throws.
        fun create(): RemoteSyncApi = Retrofit.Builder()
            .baseUrl(NetConstants.url("https://app-api.backend.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create()
    }
}
