/*
 * Shows a dashboard gadget in one WebView built per renderer. It loads the gadget's computed URL
 * or, when that is blank, its HTML string. The GadgetsWebViewClient reports completion and errors
 * back through listeners registered in init, and these update globalState. updateData reloads from
 * the gadget data held in globalState, and GadgetContent embeds that same WebView instance in
 * Compose.
 */
package com.fenbenia.dashboards.details.gadget.web

import android.content.Context
import android.view.View
import android.webkit.WebView

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import java.util.Date

import com.fenbenia.dashboards.details.gadget.GadgetRenderer

import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class WebViewGadgetRenderer(
    gadgetData: GadgetData,
    private val gadgetsWebViewClient: GadgetsWebViewClient,
    private val context: Context
): GadgetRenderer(gadgetData) {
    /**
     * Built and loaded during construction, before the init block runs, so the first load starts
     * before the listeners are registered. JavaScript is enabled and drawing is done in software.
     */
    private var webView: WebView = WebView(context).also {
        it.settings.javaScriptEnabled = true
        it.webViewClient = gadgetsWebViewClient
        it.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        gadgetData.gadgetComputedUrl.let { url ->
            if (!url.isNullOrBlank())
                it.loadUrl(url)
            else {
                // When the URL is blank and htmlData is null, nothing is loaded.
                gadgetData.htmlData?.let { data ->
                    it.loadDataWithBaseURL(null, data, "text/html; charset=UTF-8", "UTF-8", null)
                }
            }

        }
    }

    /**
     * loading stays true until the client's onPageFinished reports completion, which also sets
     * updateDate. An error sets error but leaves loading unchanged.
     */
    init {
        globalState = globalState.copy(loading = true)

        gadgetsWebViewClient.setListeners(
            onError = {
                globalState = globalState.copy(error = GadgetErrorType.Failed)
            },
            onFinish = {
                LogUtilities.log("Webview ${gadgetData.title} finish")
                globalState = globalState.copy(loading = false, updateDate = Date())
            }
        )
    }

    /**
     * Loading is set to true first so that the finish listener can clear it. The same fallback to
     * the HTML string applies when the URL is blank.
     */
    override fun updateData() {
        globalState = globalState.copy(loading = true)
        globalState.gadgetData.gadgetComputedUrl.let {
            if (!it.isNullOrBlank())
                webView.loadUrl(it)
            else {
                globalState.gadgetData.htmlData?.let { html ->
                    webView.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", "UTF-8", null)
                }
            }
        }

    }


    /**
     * The factory hands back the WebView made at construction, so whenever this content enters
     * composition it shows the page that is already loaded instead of a new one.
     */
    @Composable
    override fun GadgetContent(weight: Float) {
        AndroidView(
            factory = {
                webView
            },
            modifier = Modifier.wrapContentSize()
        )
    }
}
