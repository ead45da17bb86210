/*
 * Supplies Html.ImageGetter drawables that start as a 1x1 transparent placeholder and are filled
 * in once the bitmap loads. CommonUtilities.loadBitmap delivers the bitmap on the main thread.
 * Each load subscription goes into a CompositeDisposable so its owner can dispose pending loads.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.utils;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class ImageGetterImpl implements Html.ImageGetter {

    private String baseUrl;
    private TextView view;
    private CompositeDisposable rxCleanupComposite;

    public ImageGetterImpl(String baseUrl, CompositeDisposable rxCleanupComposite, TextView view){
        this.baseUrl = baseUrl;
        this.view = view;
        // Falls back to an own composite so that add in getDrawable never runs on null.
        if (rxCleanupComposite == null){
            this.rxCleanupComposite = new CompositeDisposable();
        } else {
            this.rxCleanupComposite  = rxCleanupComposite;
        }
    }

    @Override
    public Drawable getDrawable(String source) {

        if(!TextUtils.isEmpty(baseUrl)){
            if (!source.contains(baseUrl)){
                String urlPath = source.replace("/jira","");
                source = baseUrl + urlPath;
            }
        }

        // Html needs a drawable at once, so level 0 holds a transparent 1x1 placeholder while the
        // real bitmap loads into level 1.
        LevelListDrawable d = new LevelListDrawable();
        d.addLevel(0, 0, new ColorDrawable(Color.TRANSPARENT));
        d.setBounds(0, 0, 1, 1);
        rxCleanupComposite.add(CommonUtilities.loadBitmap(source)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (bitmap != null) {
                        d.addLevel(1, 1, new BitmapDrawable(MyApplication.getContext().getResources(), bitmap));
                        d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        d.setLevel(1);
                        // Setting the same text again makes the TextView lay out the span once
                        // more, so it picks up the drawable's new bounds.
                        CharSequence t = view.getText();
                        view.setText(t);
                    }
                }, e -> LogUtilities.log("Error getting drawable %s",e.getMessage())));

        return d;
    }
}
