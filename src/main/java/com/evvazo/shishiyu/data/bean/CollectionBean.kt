/*
 * Holds a nullable collection flag that starts as false.
 */
package com.evvazo.shishiyu.data.bean

class CollectionBean {
    var isCollection: Boolean? = false
}
