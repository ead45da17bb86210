/*
 * Groups the issue feature's Dagger bindings into one module: any component or module that
 * includes this class picks up the bindings of all five listed modules without naming each one.
 */
package net.obrino.jiraconnectandroid.app.issue;

import dagger.Module;

import net.obrino.jiraconnectandroid.app.issue.action.IssueActionAppInjectionModule;
import net.obrino.jiraconnectandroid.app.issue.core.IssueCoreDataAppModule;
import net.obrino.jiraconnectandroid.app.issue.customs.IssueCustomsAppModule;
import net.obrino.jiraconnectandroid.app.issue.filter.IssueFilterAppModule;
import net.obrino.jiraconnectandroid.app.issue.system.IssueSystemAppModule;

/**
 * Abstract and empty, so it exists only to carry the includes list and is never instantiated.
 */
@Module(includes = {
        IssueActionAppInjectionModule.class,
        IssueCoreDataAppModule.class,
        IssueCustomsAppModule.class,
        IssueSystemAppModule.class,
        IssueFilterAppModule.class
})
public abstract class IssueAppModule {
}
