/*
 * Mutable news item whose properties start as copies of its constructor arguments.
 */
package com.evvazo.shishiyu.data.bean

import androidx.annotation.Keep

/*
 * 新闻数据类
 * */
@Keep
class NewsList(id : String, typeId : Int,contId : Int,title : String,pictureUrl : String){
    /**
     * This is a plain class, not a data class, so two instances are equal only by reference.
     */
    var id = id
    var typeId = typeId
    var contId = contId
    var title = title
    var pictureUrl = pictureUrl
    override fun toString(): String {
        return "NewsList(id='$id', typeId=$typeId, contId=$contId, title=$title, pictureUrl='$pictureUrl'"
    }


}
