/*
 * Lets an object set itself up from a Bundle of arguments.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.components;

import android.os.Bundle;

public interface InitializableJava {
  void init(Bundle args);
}
