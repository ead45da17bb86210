/*
 * Lists two content kinds: ScrollView and LazyList.
 */
package com.fenbenia.dashboards.details.gadget.stat

enum class ContentType{
    ScrollView, LazyList
}
