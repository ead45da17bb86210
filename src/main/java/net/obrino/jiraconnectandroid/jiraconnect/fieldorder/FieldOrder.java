/*
 * ActiveAndroid model mapped to the FieldOrders table, with one row per stored field order: the
 * order text in Data plus the Operation, project key and issue type id that identify it. The local
 * data source finds rows by those three columns and fills the two key columns from the operation
 * before saving.
 */
package net.obrino.jiraconnectandroid.jiraconnect.fieldorder;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import net.obrino.jiraconnectandroid.jiraconnect.fieldorder.source.FieldOrderDataSource;

/**
 * Cached order of the issue fields for one project, issue type and operation (create/view/edit).
 */
@Table(name = "FieldOrders")
public class FieldOrder extends Model {

    @Column(name = "Data")
    private String data;

    @Column(name = "Operation")
    private FieldOrderDataSource.Operation operation;

    @Column(name = "ProjectKey")
    private String projectKey;

    @Column(name = "IssueTypeId")
    private String issueTypeId;

    /**
     * ActiveAndroid needs a public no-argument constructor to build instances from rows read out
     * of the table.
     */
    public FieldOrder() {
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public FieldOrderDataSource.Operation getOperation() {
        return operation;
    }

    public void setOperation(FieldOrderDataSource.Operation operation) {
        this.operation = operation;
    }

    public String getProjectKey() {
        return projectKey;
    }

    public void setProjectKey(String projectKey) {
        this.projectKey = projectKey;
    }

    public String getIssueTypeId() {
        return issueTypeId;
    }

    public void setIssueTypeId(String issueTypeId) {
        this.issueTypeId = issueTypeId;
    }
}
