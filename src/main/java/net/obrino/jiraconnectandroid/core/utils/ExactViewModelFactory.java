/*
 * Lets a Dagger provider supply ViewModels to the lifecycle library: createInScopeOf wraps the
 * provider in this factory and asks a ViewModelProvider for the fragment's or activity's
 * ViewModel, and create returns whatever the provider yields.
 */
package net.obrino.jiraconnectandroid.core.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import javax.inject.Provider;

public class ExactViewModelFactory implements ViewModelProvider.Factory {
    private Provider<? extends ViewModel> viewModelProvider;

    public static <T extends ViewModel> T createInScopeOf(Fragment fragment, Provider<T> viewModelProvider) {
        // The lookup key is always ViewModel.class, so a scope keeps one ViewModel from this
        // class: later calls in the same scope return the stored object and never reach the new
        // provider.
        return (T) ViewModelProviders.of(fragment, new ExactViewModelFactory(viewModelProvider)).get(ViewModel.class);
    }

    public static <T extends ViewModel> T createInScopeOf(FragmentActivity activity, Provider<T> viewModelProvider) {
        return (T) ViewModelProviders.of(activity, new ExactViewModelFactory(viewModelProvider)).get(ViewModel.class);
    }

    private ExactViewModelFactory(Provider<? extends ViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> aClass) {
        // Ignores aClass and casts the provider's value without a check.
        return (T) viewModelProvider.get();
    }
}
