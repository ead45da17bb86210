// Stand-in for ActiveAndroid's @Table (com.activeandroid.annotation.Table), written from the app's callers:
// names the SQLite table a Model subclass is stored in.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String name();
}
