/*
 * Stores one piece of JIRA metadata as an ActiveAndroid row in table "MetaDatas": the metadata
 * text, which kind of metadata it is, and the issue key, project key and issue type id that scope
 * it.
 */
package net.obrino.jiraconnectandroid.jiraconnect.metadata;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import net.obrino.jiraconnectandroid.jiraconnect.metadata.source.MetaDataSource;

@Table(name = "MetaDatas")
public class MetaData extends Model {

    @Column(name = "Meta")
    private String meta;

    @Column(name = "MetaType")
    private MetaDataSource.Meta metaType;

    @Column(name = "IssueKey")
    private String issueKey;

    @Column(name = "ProjectKey")
    private String projectKey;

    @Column(name = "IssueTypeId")
    private String issueTypeId;

    /**
     * ActiveAndroid builds rows through this no-argument constructor when loading from the
     * database.
     */
    public MetaData() {
        super();
    }

    /**
     * Sets only the text and the kind; the three scope keys stay null until their setters are
     * called.
     */
    public MetaData(String meta, MetaDataSource.Meta metaType) {
        super();

        this.meta = meta;
        this.metaType = metaType;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public MetaDataSource.Meta getMetaType() {
        return metaType;
    }

    public void setMetaType(MetaDataSource.Meta metaType) {
        this.metaType = metaType;
    }

    public String getIssueKey() {
        return issueKey;
    }

    public void setIssueKey(String issueKey) {
        this.issueKey = issueKey;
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
