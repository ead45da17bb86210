package net.obrino.jiraconnectandroid.core.xmlUi.mvp;

/**
 * Stricter approach for Views of MVP.
 * Just to make sure that only view gets attached and not any other object (like a model or such).
 */
public interface View {
}
