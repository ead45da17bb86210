package net.obrino.jiraconnectandroid.core.utils.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.pedrogomez.renderers.Renderer;

/**
 * A renderer whose row is inflated from one layout; the subclass finds its views in setUpView and
 * binds the content in render.
 */
public abstract class BasicRenderer<T> extends Renderer<T> {

    @LayoutRes
    protected abstract int getLayoutRes();

    @Override
    protected void hookListeners(View rootView) {
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getLayoutRes(), parent, false);
    }
}
