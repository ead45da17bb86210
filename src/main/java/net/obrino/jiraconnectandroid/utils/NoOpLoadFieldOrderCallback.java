/*
 * Implements FieldOrderDataSource.LoadFieldOrderCallback with empty methods, so both a loaded
 * field order and the no-data signal are ignored.
 */
package net.obrino.jiraconnectandroid.utils;

import net.obrino.jiraconnectandroid.jiraconnect.fieldorder.FieldOrder;
import net.obrino.jiraconnectandroid.jiraconnect.fieldorder.source.FieldOrderDataSource;

class NoOpLoadFieldOrderCallback implements FieldOrderDataSource.LoadFieldOrderCallback {
    NoOpLoadFieldOrderCallback() {}

    @Override
    public void onFieldOrderLoaded(FieldOrder fieldOrder) {}

    @Override
    public void onDataNotAvailable() {}
}
