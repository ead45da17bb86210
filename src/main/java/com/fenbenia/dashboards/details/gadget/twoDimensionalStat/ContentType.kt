/*
 * Three content kinds: ScrollView, LazyList and Unsupported.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat

enum class ContentType {
    ScrollView,
    LazyList,
    Unsupported,
}
