/*
 * Holds a list of messages plus a queryResultKey string. hasRead defaults to false, and every
 * other field to null.
 */
package com.bratetra.main.bean

class QueryMessagesBean {
    var queryResultKey: String? = null
    var messages: List<MessagesBean>? = null

    class MessagesBean {
        var id: String? = null
        var title: String? = null
        var content: String? = null
        var creationTime: String? = null
        var creationDate: String? = null
        var hasRead: Boolean = false
        var targetUrl: String? = null
    }
}
