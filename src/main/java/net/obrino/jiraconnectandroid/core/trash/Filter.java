/*
 * Holds one filter's id, name, icon URL, description, jql text and favorite flag; values are set
 * only in the constructor and read through getters, as there are no setters.
 */
package net.obrino.jiraconnectandroid.core.trash;

public class Filter {
    private int id;
    private String name;
    private String iconUrl;
    private String description;
    private String jql;
    private boolean favorite;

    /**
     * Stores each argument as given without null checks, so any String getter may return null.
     */
    public Filter(int id, String name, String iconUrl, String description, String jql, boolean favorite) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.description = description;
        this.jql = jql;
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public String getJql() {
        return jql;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
