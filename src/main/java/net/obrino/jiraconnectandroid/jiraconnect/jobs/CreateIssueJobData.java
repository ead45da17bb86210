/*
 * Holds everything a CreateIssueJob needs and stays Serializable so the persisted job can be
 * stored and restored. It carries the fields JSON to post, an optional attachment URI and file
 * name, and the user name and base URL captured at creation.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jobs;

import java.io.Serializable;

import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

public class CreateIssueJobData implements Serializable {

    private String fieldsJSON;
    private String attachmentURI;
    private String attachmentFileName;
    private String userName;
    private String baseUrl;

    public CreateIssueJobData() {
        // Takes the user name and base URL from the AsyncRestClient singleton when the object is
        // built, so later changes to that client do not alter data already queued.
        userName = AsyncRestClient.getInstance().getUserName();
        baseUrl = AsyncRestClient.getInstance().getBaseUrl();
    }

    public String getFieldsJSON() {
        return fieldsJSON;
    }

    public void setFieldsJSON(String fieldsJSON) {
        this.fieldsJSON = fieldsJSON;
    }

    public String getAttachmentURI() {
        return attachmentURI;
    }

    public void setAttachmentURI(String attachmentURI) {
        this.attachmentURI = attachmentURI;
    }

    public String getAttachmentFileName() {
        return attachmentFileName;
    }

    public void setAttachmentFileName(String attachmentFileName) {
        this.attachmentFileName = attachmentFileName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
