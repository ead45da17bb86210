/*
 * Renders HTML text in a text view, parsing it off the main thread and loading inline images
 * asynchronously. setHtmlText converts the markup with Html.fromHtml on a computation thread,
 * passing the view itself as the ImageGetter. It then strips links whose URL contains "attachment"
 * and makes every image clickable before setting the text on the main thread. getDrawable, called
 * during that parse, returns a transparent placeholder at once and later swaps in the downloaded
 * bitmap. Both pipelines are held in one CompositeDisposable, which is cleared when the view
 * leaves the window.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.custom;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class HtmlTextView extends AppCompatTextView implements Html.ImageGetter
{
    private CompositeDisposable   rxCleanupComposite;
    /**
     * Maps each rewritten image URL to its drawable, with a second map for the reverse; both are
     * synchronized because getDrawable runs on the parse's computation thread.
     */
    private Map<String, Drawable> images;
    private Map<Drawable, String> inverseImages;
    /**
     * Server root URL; while it is empty, image sources are used unchanged.
     */
    private String                baseUrl;
    private OnImageClickListener  listener;

    public HtmlTextView(Context context)
    {
        super(context);
        init();
    }

    public HtmlTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called by every constructor; baseUrl is filled only through the RestWrapper callback.
     */
    public void init()
    {
        RestWrapper.with(restWrapper -> baseUrl = restWrapper.basicUrl());
        rxCleanupComposite = new CompositeDisposable();
        images = Collections.synchronizedMap(new HashMap<>());
        inverseImages = Collections.synchronizedMap(new HashMap<>());
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener)
    {
        // Read at click time, so a listener set after setHtmlText still receives clicks.
        this.listener = onImageClickListener;
    }

    public void setHtmlText(String text)
    {
        // The parse runs on the computation scheduler, so getDrawable is also invoked there, once
        // per image tag, before the result reaches the main thread.
        rxCleanupComposite.add(Observable.just(text)
                                         .subscribeOn(Schedulers.computation())
                                         .map(t ->
                                         {
                                             // Null text, or text that is empty once every \n and
                                             // \r\n is removed, yields an empty spannable; for
                                             // example "\r\n\n" becomes "" and counts as empty.
                                             if (t != null && !TextUtils.isEmpty(t.replaceAll("(\r\n|\n)", "")))
                                             {
                                                 return Html.fromHtml(t, Html.FROM_HTML_MODE_LEGACY, this, null);
                                             }
                                             else
                                             {
                                                 return new SpannableString("");
                                             }
                                         })
                                         .map(s -> (Spannable) s)
                                         .map(spannable ->
                                         {
                                             final ImageSpan[] images = spannable.getSpans(0, spannable.length(), ImageSpan.class);
                                             final URLSpan[] links = spannable.getSpans(0, spannable.length(), URLSpan.class);
                                             // Attachment links are dropped; images get their own click handler below
                                             for (final URLSpan link : links)
                                             {
                                                 // This is a plain substring test on the whole URL,
                                                 // so any link whose address contains the word loses
                                                 // its span.
                                                 if (link.getURL().contains("attachment"))
                                                 {
                                                     spannable.removeSpan(link);
                                                 }
                                             }
                                             for (final ImageSpan span : images)
                                             {
                                                 // The clickable span copies the image span's range
                                                 // and flags so it covers exactly the same characters
                                                 // as the image.
                                                 final int flags = spannable.getSpanFlags(span);
                                                 final int start = spannable.getSpanStart(span);
                                                 final int end = spannable.getSpanEnd(span);
                                                 ClickableSpan clickableSpan = new ClickableSpan()
                                                 {
                                                     @Override
                                                     public void onClick(View widget)
                                                     {
                                                         if (listener != null)
                                                         {
                                                             // getSource gives the src attribute as written in
                                                             // the HTML, not the URL rewritten in getDrawable.
                                                             listener.onImageClick(span.getSource());
                                                         }
                                                     }
                                                 };
                                                 spannable.setSpan(clickableSpan, start, end, flags);
                                             }
                                             return spannable;
                                         })
                                         .observeOn(AndroidSchedulers.mainThread())
                                         .subscribe(spannable ->
                                         {
                                             setText(spannable);
                                             // LinkMovementMethod routes taps to the ClickableSpan
                                             // and the remaining URLSpan objects; without it they
                                             // would not respond.
                                             setMovementMethod(LinkMovementMethod.getInstance());
                                         }));
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // clear disposes pending parses and image loads but keeps the composite usable, so
        // setHtmlText still works after the view is attached again.
        rxCleanupComposite.clear();
    }

    @Override
    public Drawable getDrawable(String source)
    {
        // Any source not containing baseUrl has every "/jira" removed and baseUrl prefixed; with
        // baseUrl B, "/jira/images/a.png" becomes B followed by "/images/a.png".
        if (!TextUtils.isEmpty(baseUrl) && source != null && !source.contains(baseUrl))
        {
            source = source.replace("/jira", "");
            source = baseUrl.concat(source);
        }
        // A transparent 1x1 level 0 lets the text be laid out at once while the bitmap is still
        // loading.
        LevelListDrawable d = new LevelListDrawable();
        Drawable empty = new ColorDrawable(android.graphics.Color.TRANSPARENT);
        d.addLevel(0, 0, empty);
        d.setBounds(0, 0, 1, 1);

        String finalSource = source;
        rxCleanupComposite.add(CommonUtilities.loadBitmap(source)
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .subscribe(
                                                      bitmap ->
                                                      {
                                                          // A null bitmap or a load error leaves the
                                                          // transparent placeholder in place; errors are only
                                                          // logged.
                                                          if (bitmap != null)
                                                          {
                                                              BitmapDrawable bd = new BitmapDrawable(MyApplication.getContext()
                                                                                                                  .getResources(), bitmap);
                                                              // The ImageSpan holds this same drawable, so
                                                              // switching to level 1 and taking the bitmap's size
                                                              // changes what it draws.
                                                              d.addLevel(1, 1, bd);
                                                              d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                                              d.setLevel(1);
                                                              // Setting the current text again forces a new
                                                              // layout, so the line grows from the 1x1 placeholder
                                                              // to the bitmap's height.
                                                              setText(getText());
                                                          }
                                                      },
                                                      e -> LogUtilities.log("Error getting drawable %s", e.getMessage())));

        // An entry is added on every call; a repeated source replaces the earlier drawable in
        // images, while inverseImages keeps both.
        images.put(finalSource, d);
        inverseImages.put(d, finalSource);
        return d;
    }

    public interface OnImageClickListener
    {
        void onImageClick(String source);
    }
}
