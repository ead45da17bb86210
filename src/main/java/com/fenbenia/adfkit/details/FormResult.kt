/*
 * Pairs an integer result code with a shouldFinish flag, which defaults to false.
 */
package com.fenbenia.adfkit.details

data class FormResult(val code: Int, val shouldFinish: Boolean = false)
