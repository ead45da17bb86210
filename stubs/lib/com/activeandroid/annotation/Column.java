// Stand-in for ActiveAndroid's @Column (com.activeandroid.annotation.Column), written from the app's callers:
// marks a field stored in a column of its Model's table.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    enum ForeignKeyAction {
        SET_NULL, SET_DEFAULT, CASCADE, RESTRICT, NO_ACTION;

        /** As SQL writes it: SET NULL, NO ACTION... */
        public String toSql() {
            return name().replace('_', ' ');
        }
    }

    String name() default "";

    /** Creates an index on the column. */
    boolean index() default false;

    /** For a column that refers to another Model: the action declared in the table's SQL (not enforced). */
    ForeignKeyAction onDelete() default ForeignKeyAction.NO_ACTION;

    ForeignKeyAction onUpdate() default ForeignKeyAction.NO_ACTION;
}
