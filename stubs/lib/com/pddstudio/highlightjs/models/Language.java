// Stand-in for highlightjs-android's Language (com.pddstudio.highlightjs.models.Language), written from the app's
// callers (the served 1.4.0 lacks HighlightJsView.setShowLineNumbers, see HighlightJsView.java).
package com.pddstudio.highlightjs.models;

public enum Language {
    AUTO_DETECT
}
