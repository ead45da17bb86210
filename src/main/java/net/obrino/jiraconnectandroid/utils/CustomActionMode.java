/*
 * Adapts an action-mode callback so a subclass only has to handle item clicks: creation inflates
 * the menu resource given to the constructor, and the stored mode is cleared to null when the mode
 * ends.
 */
package net.obrino.jiraconnectandroid.utils;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;

public abstract class CustomActionMode implements ActionMode.Callback {
	ActionMode mMode;
	MenuInflater inflater;
	int mMenuRes;
	public CustomActionMode(MenuInflater inflater, int menuRes) {
		this.inflater = inflater;
		mMenuRes = menuRes;
	}
	public void setMode(ActionMode mode) {
		mMode = mode;
	}
	public ActionMode getMode() {
		return mMode;
	}
	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
	    inflater.inflate(mMenuRes, menu);
	    return true;
	}
	@Override
	public void onDestroyActionMode(ActionMode mode) {
		mMode = null;
	}
	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false tells the framework the menu was not changed, so nothing is refreshed
		// before display.
		return false;
	}
}
