// Stand-in for highlightjs-android's HighlightJsView (com.pddstudio.highlightjs.HighlightJsView): the served 1.4.0
// lacks setShowLineNumbers, which the app calls. Written from the app's callers. Not a syntax highlighter: a WebView
// that shows the source as preformatted text in the theme's colours, with line numbers when asked.
package com.pddstudio.highlightjs;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.pddstudio.highlightjs.models.Language;
import com.pddstudio.highlightjs.models.Theme;

public class HighlightJsView extends WebView {
    private Language language = Language.AUTO_DETECT;
    private Theme theme = Theme.VS;
    private boolean showLineNumbers;
    private String source;

    public HighlightJsView(Context context) {
        super(context);
    }

    public HighlightJsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHighlightLanguage(Language language) {
        this.language = language;
        refresh();
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
        refresh();
    }

    public void setShowLineNumbers(boolean show) {
        this.showLineNumbers = show;
        refresh();
    }

    public void setSource(String source) {
        this.source = source;
        refresh();
    }

    private void refresh() {
        if (source == null) {
            return;
        }
        // In this stub, lines are only HTML-escaped into a table, with no syntax colouring, while
        // the library runs highlight.js on the source. The language appears only as a data
        // attribute.
        StringBuilder html = new StringBuilder("<html><body style=\"margin:0;background:").append(theme.background)
                .append("\"><table style=\"border-spacing:0;font-family:monospace;color:").append(theme.text)
                .append("\" data-language=\"").append(language.name().toLowerCase()).append("\">");
        String[] lines = source.split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            html.append("<tr>");
            if (showLineNumbers) {
                html.append("<td style=\"text-align:right;padding:0 8px;color:").append(theme.lineNumbers)
                        .append("\">").append(i + 1).append("</td>");
            }
            html.append("<td style=\"white-space:pre\">").append(TextUtils.htmlEncode(lines[i])).append("</td></tr>");
        }
        loadDataWithBaseURL(null, html.append("</table></body></html>").toString(), "text/html", "utf-8", null);
    }
}
