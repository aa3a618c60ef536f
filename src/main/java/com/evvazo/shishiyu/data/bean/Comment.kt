/*
 * Comment record whose fields are all nullable and default to null.
 */
package com.evvazo.shishiyu.data.bean

class Comment (
    var name:String? = null,
    var icon:Int? = null,
    var detail:String? = null,
    var time:String? = null,
    var city:String? =null
)
