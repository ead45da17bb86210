package net.obrino.jiraconnectandroid.model;

/**
 * A service desk queue: its name, how many issues it holds (-1: unknown) and the JQL that finds
 * them.
 */
public class ServiceDeskQueue {

    private String name;
    private int count = -1;
    private String jql;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getJql() {
        return jql;
    }

    public void setJql(String jql) {
        this.jql = jql;
    }
}
