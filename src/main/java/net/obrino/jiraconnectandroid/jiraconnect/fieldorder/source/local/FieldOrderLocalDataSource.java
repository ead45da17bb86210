/*
 * Stores field orders through ActiveAndroid in the SQLite table behind FieldOrder, keyed by
 * operation name, project key and issue type id. Each method reads the project key and issue type
 * id from the Operation value. When either is empty, it does nothing or reports that no data
 * exists. Reads return a single matching row. Saving replaces one existing match and inserts the
 * new row inside a transaction, and deleting removes every match. One shared instance exists until
 * destroyInstance clears it.
 */
package net.obrino.jiraconnectandroid.jiraconnect.fieldorder.source.local;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.fieldorder.FieldOrder;
import net.obrino.jiraconnectandroid.jiraconnect.fieldorder.source.FieldOrderDataSource;

/**
 * Load/Delete/Save data to/from local data source(aka SQLite3).
 */

public class FieldOrderLocalDataSource implements FieldOrderDataSource {
    private static FieldOrderLocalDataSource INSTANCE;

    /**
     * Returns the single instance of this class, creating it if necessary.
     */
    public static FieldOrderLocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FieldOrderLocalDataSource();
        }
        return INSTANCE;
    }

    // Prevent direct instantiation.
    private FieldOrderLocalDataSource() {
    }

    /**
     * Destroys the instance.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public void getFieldOrder(Operation operation, final LoadFieldOrderCallback callback) {

        // A null operation gives nothing to match on, so the caller is told that no data exists
        // rather than getting a null order.
        if (operation == null) {
            callback.onDataNotAvailable();
            return;
        }

        final String issueTypeId = operation.getIssueTypeId();
        final String projectKey = operation.getProjectKey();

        // TextUtils.isEmpty treats null and the empty string alike, so a missing project key or
        // issue type id ends the lookup before any query runs.
        if (TextUtils.isEmpty(issueTypeId) || TextUtils.isEmpty(projectKey)) {
            callback.onDataNotAvailable();
            return;
        }

        //Log
        List<FieldOrder> all = new Select().all().from(FieldOrder.class).execute();
        // Prints every row of the table to standard output, which has no effect on the lookup
        // result.
        System.out.println(all);

        FieldOrder fieldOrder = null;
        // Each branch runs the same query with the operation's name as a literal, which matches
        // because ActiveAndroid stores enum columns by name. For example, EDIT with project key
        // ABC and issue type 10001 selects the row whose Operation column is EDIT and whose other
        // two columns hold those values.
        switch (operation) {
            case CREATE:
                fieldOrder =
                        new Select()
                                .all()
                                .from(FieldOrder.class)
                                .where("Operation = 'CREATE'")
                                .and("ProjectKey = ?", projectKey)
                                .and("IssueTypeId = ?", issueTypeId)
                                .executeSingle();
                break;

            case EDIT:
                fieldOrder =
                        new Select()
                                .all()
                                .from(FieldOrder.class)
                                .where("Operation = 'EDIT'")
                                .and("ProjectKey = ?", projectKey)
                                .and("IssueTypeId = ?", issueTypeId)
                                .executeSingle();
                break;

            case VIEW:
                fieldOrder =
                        new Select()
                                .all()
                                .from(FieldOrder.class)
                                .where("Operation = 'VIEW'")
                                .and("ProjectKey = ?", projectKey)
                                .and("IssueTypeId = ?", issueTypeId)
                                .executeSingle();
                break;
        }

        // When no row matches, executeSingle yields null and that null is passed to
        // onFieldOrderLoaded, so callers must treat null as not found, as FieldOrderRepository
        // does.
        callback.onFieldOrderLoaded(fieldOrder);
    }

    @Override
    public void saveFieldOrder(FieldOrder fieldOrder) {
        // Null orders and orders without an operation are ignored without error.
        if (fieldOrder == null)
            return;

        Operation operation = fieldOrder.getOperation();
        if (operation == null)
            return;

        String issueTypeId = operation.getIssueTypeId();
        String projectKey = operation.getProjectKey();
        // Both keys come from the operation, not from the order's own fields, and are copied onto
        // the order before it is saved.
        if (TextUtils.isEmpty(issueTypeId) || TextUtils.isEmpty(projectKey))
            return;

        // The lookup, delete and insert share one transaction. If any step throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // whole change back.
        try {
            ActiveAndroid.beginTransaction();
            List<FieldOrder> fieldOrders = null;

            //Delete the existing record of the same Operation first.
            switch (operation) {
                case CREATE:
                    fieldOrders =
                            new Select()
                                    .from(FieldOrder.class)
                                    .where("Operation = 'CREATE'")
                                    .and("ProjectKey = ?", projectKey)
                                    .and("IssueTypeId = ?", issueTypeId)
                                    .execute();
                    break;

                case EDIT:
                    fieldOrders =
                            new Select()
                                    .from(FieldOrder.class)
                                    .where("Operation = 'EDIT'")
                                    .and("ProjectKey = ?", projectKey)
                                    .and("IssueTypeId = ?", issueTypeId)
                                    .execute();
                    break;

                case VIEW:
                    fieldOrders =
                            new Select()
                                    .from(FieldOrder.class)
                                    .where("Operation = 'VIEW'")
                                    .and("ProjectKey = ?", projectKey)
                                    .and("IssueTypeId = ?", issueTypeId)
                                    .execute();
                    break;
            }
            // Only the first match is deleted, so if two rows already share these keys, one of
            // them stays after the insert.
            if (fieldOrders != null && fieldOrders.size() > 0) {
                FieldOrder last = fieldOrders.get(0);
                last.delete();
            }

            //insert the new one.
            fieldOrder.setProjectKey(projectKey);
            fieldOrder.setIssueTypeId(issueTypeId);
            fieldOrder.save();

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    @Override
    public void deleteFieldOrder(Operation operation) {
        if (operation == null)
            return;

        String issueTypeId = operation.getIssueTypeId();
        String projectKey = operation.getProjectKey();
        if (TextUtils.isEmpty(issueTypeId) || TextUtils.isEmpty(projectKey))
            return;

        // Unlike saving, deletion runs without an explicit transaction and removes every row
        // matching the three columns, not just the first.
        switch (operation) {
            case CREATE:
                new Delete()
                        .from(FieldOrder.class)
                        .where("Operation = 'CREATE'")
                        .and("ProjectKey = ?", projectKey)
                        .and("IssueTypeId = ?", issueTypeId)
                        .execute();
                break;

            case EDIT:
                new Delete()
                        .from(FieldOrder.class)
                        .where("Operation = 'EDIT'")
                        .and("ProjectKey = ?", projectKey)
                        .and("IssueTypeId = ?", issueTypeId)
                        .execute();
                break;

            case VIEW:
                new Delete()
                        .from(FieldOrder.class)
                        .where("Operation = 'VIEW'")
                        .and("ProjectKey = ?", projectKey)
                        .and("IssueTypeId = ?", issueTypeId)
                        .execute();
                break;
        }
    }
}
