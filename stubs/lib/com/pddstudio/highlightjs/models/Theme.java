// Stand-in for highlightjs-android's Theme (com.pddstudio.highlightjs.models.Theme), written from the app's callers:
// the colours a code block is shown in.
package com.pddstudio.highlightjs.models;

public enum Theme {
    VS("#ffffff", "#000000", "#2b91af"),
    ANDROID_STUDIO("#282b2e", "#a9b7c6", "#606366");

    public final String background;
    public final String text;
    public final String lineNumbers;

    Theme(String background, String text, String lineNumbers) {
        this.background = background;
        this.text = text;
        this.lineNumbers = lineNumbers;
    }
}
