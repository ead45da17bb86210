/*
 * Answers from a Bundle of arguments whether something is enabled, returning a boxed Boolean.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.components;

import android.os.Bundle;

public interface IEnabledJava {
  Boolean isEnabled(Bundle args);
}
