/*
 * Describes one navigation: a destination class, an extras Bundle, a request code, and optional
 * picker settings. startActivity turns it into an Intent. A request code of -1 means a plain
 * startActivity, and any other value uses startActivityForResult with that code, so callers that
 * need a result must set one. navigateToUpdate gives a router aimed at the Update marker class
 * with UPDATE_ISSUE_REQUEST_CODE.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.PickerViewModel;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.Provider;

public class Router {
    private Class destination;
    private Bundle extras;
    private int requestCode;

    public static final int PICKER_REQUEST_CODE = 8888887;
    public static final int UPDATE_ISSUE_REQUEST_CODE = 8888888;


    /**
     * Empty inner class that serves only as a destination token for navigateToUpdate.
     */
    class Update{}

    public static Router navigateToUpdate(){
        Router r = new Router(Update.class);
        r.setRequestCode(UPDATE_ISSUE_REQUEST_CODE);
        return r;
    }

    public Router(Class destination) {
        this.destination = destination;
        extras = new Bundle();
        // -1 is the value startActivity treats as "no result wanted".
        requestCode = -1;
    }

    public Router setRequestCode(int requestCode){
        this.requestCode = requestCode;
        return this;
    }

    public Router setExtras(Bundle extras){
        // Replaces the whole Bundle rather than merging into the one made by the constructor.
        this.extras = extras;
        return this;
    }


    public Class getDestination(){
        return destination;
    }

    public Bundle getExtras(){
        return extras;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public static void startActivity(Activity activity, Router navigate){
        // A null router is ignored, so callers may pass one that might not exist.
        if (navigate == null){
            return;
        }
        if (navigate.getRequestCode() == -1){
            LogUtilities.log("starting activity %s", navigate.getDestination().getSimpleName());
            activity.startActivity(
                    new Intent(activity, navigate.getDestination())
                            .putExtras(navigate.getExtras())
            );
        } else {
            LogUtilities.log("starting activity %s for result", navigate.getDestination().getSimpleName());
            activity.startActivityForResult(
                    new Intent(activity, navigate.getDestination())
                            .putExtras(navigate.getExtras()),
                    navigate.getRequestCode());
        }
    }

    /**
     * Picker settings are not set by the constructor and stay null until their setters run. Unlike
     * the other setters, these return void and can't be chained.
     */
    private PickerViewModel.Config pickerConfig;
    private Provider<?> pickerProvider;

    public PickerViewModel.Config getPickerConfig() {
        return pickerConfig;
    }

    public void setPickerConfig(PickerViewModel.Config pickerConfig) {
        this.pickerConfig = pickerConfig;
    }

    public Provider<?> getPickerProvider() {
        return pickerProvider;
    }

    public void setPickerProvider(Provider<?> pickerProvider) {
        this.pickerProvider = pickerProvider;
    }
}
