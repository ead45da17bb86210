/*
 * Supplies ProjectComponentsFactory, which takes no dependencies. One shared, stateless instance
 * of this class serves every request, and each get call constructs a fresh
 * ProjectComponentsFactory.
 */
package net.obrino.jiraconnectandroid.project.components;

import dagger.internal.Factory;

public final class ProjectComponentsFactory_Factory implements Factory<ProjectComponentsFactory> {
    private static final ProjectComponentsFactory_Factory INSTANCE = new ProjectComponentsFactory_Factory();

    @Override
    public ProjectComponentsFactory get() {
        return provideInstance();
    }

    public static ProjectComponentsFactory provideInstance() {
        return new ProjectComponentsFactory();
    }

    public static ProjectComponentsFactory_Factory create() {
        // Returns the shared instance instead of allocating one, since the class holds no state.
        return INSTANCE;
    }

    public static ProjectComponentsFactory newProjectComponentsFactory() {
        return new ProjectComponentsFactory();
    }
}
