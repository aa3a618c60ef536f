package com.evvazo.shishiyu.data.bean

/**
 * 返回json 包含新闻列表
 * */
data class Result(var code : Int,var message : String,var data : ArrayList<NewsList>)
