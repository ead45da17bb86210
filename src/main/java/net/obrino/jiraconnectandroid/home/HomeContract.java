/*
 * Defines the home screen's MVP contract. The presenter receives navigation clicks, and the view
 * carries out navigation and progress display. The view is also an ArgumentProvider that exposes
 * the issue keys the presenter reads on attach.
 */
package net.obrino.jiraconnectandroid.home;

import net.obrino.jiraconnectandroid.agile.entity.AgileAccount;

public interface HomeContract {

    interface Presenter extends net.obrino.jiraconnectandroid.core.xmlUi.mvp.Presenter<View> {

        void clickNavigationItem(int navigationItemId);

    }

    interface View extends net.obrino.jiraconnectandroid.core.xmlUi.mvp.View, ArgumentProvider {

        void navigateTabs(int navigationItemId);

        void navigateAgile(String boardId, AgileAccount agileAccount);

        void navigateIssueSearch(String issueKey);

        void navigateIssueDetails(String issueKey);

        void showProgress();

        void hideProgress();

    }

    interface ArgumentProvider {

        String getRoutingIssueKey();

        String getIssueKey();

    }

}
