/*
 * Shows the activity stream fragment inside this screen's container and passes it a copy of the
 * launching intent's extras as its arguments. onCreate inflates the view binding, hides the
 * layout's progress bar and sets the action bar title. It adds the fragment only on a fresh start;
 * after recreation the fragment manager restores the fragment it already holds, so no second copy
 * is added. The home action closes the screen.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.databinding.ActivityActivitystreamBinding;

/**
 * Full-screen activity stream of the current account: the stream fragment with the filters and
 * providers its caller sent; with none, it lists every recent entry.
 */
public class ActivityStreamActivity extends MasterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityActivitystreamBinding binding = ActivityActivitystreamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // the stream fragment shows its own refresh indicator
        binding.progressBar.setVisibility(View.GONE);
        initActionBar(getSupportActionBar(), getString(R.string.activity));

        if (savedInstanceState == null) {
            ActivityStreamFragment fragment = new ActivityStreamFragment();
            // Copying the extras into a new Bundle keeps the put below from changing the intent's
            // own extras; with no extras at all an empty Bundle is used.
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            // Guarantees that the fragment finds a list under "activitystream_filter": a missing
            // key gets an empty list, and a list the caller sent is kept.
            if (args.getParcelableArrayList("activitystream_filter") == null) {
                args.putParcelableArrayList("activitystream_filter", new ArrayList<Parcelable>());
            }
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(binding.container.getId(), fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up button; it finishes this screen instead of
        // going on to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
