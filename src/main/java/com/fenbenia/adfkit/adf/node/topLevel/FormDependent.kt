/*
 * Declares one hook, initData, through which an implementer receives FormData.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormData

interface FormDependent {
    fun initData(form: FormData)
}
