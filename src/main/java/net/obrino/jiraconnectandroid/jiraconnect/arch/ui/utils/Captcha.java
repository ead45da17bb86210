package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.utils;

/**
 * A login captcha challenge: the server session (cookies) that the captcha image belongs to, and
 * the text the user typed for it.
 */
public class Captcha {
    private String session;
    private String text;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "Captcha{session=" + session + ", text=" + text + "}";
    }
}
