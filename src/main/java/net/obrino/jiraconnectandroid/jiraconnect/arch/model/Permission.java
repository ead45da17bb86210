/*
 * Mutable holder for one permission record. It has key, name, type and description strings, plus a
 * hasPermission flag that stays false until it is set.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.model;

/**
 * One entry of the server's "mypermissions" answer. Setters return this for chaining.
 */
public class Permission {
    private String key;
    private String name;
    private String type;
    private String description;
    private boolean hasPermission;

    public String getKey() {
        return key;
    }

    public Permission setKey(String key) {
        this.key = key;
        return this;
    }

    public String getName() {
        return name;
    }

    public Permission setName(String name) {
        this.name = name;
        return this;
    }

    public String getType() {
        return type;
    }

    public Permission setType(String type) {
        this.type = type;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public Permission setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * The accessor is named without a get or is prefix, so JavaBeans-style introspection that
     * looks for getHasPermission or isHasPermission will not find it.
     */
    public boolean hasPermission() {
        return hasPermission;
    }

    public Permission setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
        return this;
    }

    @Override
    public String toString() {
        // Name, type and description are left out, so two entries with the same key and flag print
        // alike.
        return "Permission{key=" + key + ", hasPermission=" + hasPermission + "}";
    }
}
