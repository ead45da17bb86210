/*
 * Inflates the loading layout and returns it; the fragment keeps no state of its own.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import net.obrino.jiraconnectandroid.jiraconnect.databinding.FragmentFragmentLoadingBinding;

/**
 * Placeholder shown in the issue screen's container while another issue loads.
 */
public class LoadingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentFragmentLoadingBinding.inflate(inflater, container, false).getRoot();
    }
}
