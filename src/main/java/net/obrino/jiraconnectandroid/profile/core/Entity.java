package net.obrino.jiraconnectandroid.profile.core;

/**
 * One pickable value of a preference: the key that is stored, the name that is shown and an
 * optional icon url.
 */
public class Entity {

    private final String key;
    private final String name;
    private final String icon;

    public Entity(String key, String name, String icon) {
        this.key = key;
        this.name = name;
        this.icon = icon;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
