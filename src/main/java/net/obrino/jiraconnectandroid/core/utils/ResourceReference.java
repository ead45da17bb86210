/*
 * Parses a resource reference of the form package:type/name into its three parts and can turn it
 * back into a numeric resource id through a Context's Resources.
 */
package net.obrino.jiraconnectandroid.core.utils;

import android.content.Context;

import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;

public class ResourceReference {
    private final String packageName;
    private final String type;
    private final String name;

    public enum Type {
        Drawable ("drawable"),
        String ("string");

        /**
         * Holds the type text that requireType compares against the parsed type.
         */
        String typeString;

        Type(String typeString) {
            this.typeString = typeString;
        }

        String string() {
            return typeString;
        }
    }

    /**
     * For "my.app:drawable/icon" this yields packageName "my.app", type "drawable" and name
     * "icon"; if either split does not give exactly two parts, a RuntimeException is thrown.
     */
    public ResourceReference(String androidReference) {
        String[] parts = androidReference.split(":");
        requireArrayLength(parts, 2);
        packageName = parts[0];

        String[] typeParts = parts[1].split("/");
        requireArrayLength(typeParts, 2);

        type = typeParts[0];
        name = typeParts[1];
    }

    /**
     * Only compares the prefix with this app's package name; it does not check the colon and slash
     * layout the constructor needs.
     */
    public static boolean canBeDecodedFrom(String androidReference, Context context) {
        return androidReference.startsWith(context.getPackageName());
    }

    private static void requireArrayLength(String[] strings, int length) {
        if (strings == null) {
            throw new RuntimeException("Required to be not null");
        }

        if (strings.length != length) {
            throw new RuntimeException(String.format("Required to has %s length, but was %s", length, strings.length));
        }
    }

    public ResourceReference requireType(Type type) {
        // Returns this, so calls chain as new
        // ResourceReference(s).requireType(Type.Drawable).toIdentifier(context).
        ObjectUtils.requireCondition(type.string().equals(this.type));
        return this;
    }

    public int toIdentifier(Context context) {
        // Resources.getIdentifier returns 0 when no resource matches.
        return context.getResources().getIdentifier(name, type, packageName);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
