/*
 * Connects three buttons of an AttachmentActivity to its fields and routes clicks on all of them
 * to its single action method, then undoes that wiring on unbind. The constructor looks up each
 * view by id in a source view, casts it to Button and stores it both on the target and in a
 * private field, so unbind can later detach its listener. unbind works once per binding: it clears
 * the target reference first, so a second call throws.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AttachmentActivity_ViewBinding implements Unbinder {
    private AttachmentActivity target;

    private View view7f090076;

    private View view7f090363;

    private View view7f0902de;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the required lookups below fail.
     */
    public AttachmentActivity_ViewBinding(AttachmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if an id is missing from source; each description string only feeds
     * that error message.
     */
    public AttachmentActivity_ViewBinding(final AttachmentActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cameraAction, "field 'camera' and method 'action'");
        target.camera = Utils.castView(view, R.id.cameraAction, "field 'camera'", Button.class);
        view7f090076 = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive before the previous one
        // has been handled, so a double tap calls action once; all three buttons share action,
        // which must tell them apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.action(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.videoAction, "field 'video' and method 'action'");
        target.video = Utils.castView(view, R.id.videoAction, "field 'video'", Button.class);
        view7f090363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.action(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pickFileAction, "field 'pickFile' and method 'action'");
        target.pickFile = Utils.castView(view, R.id.pickFileAction, "field 'pickFile'", Button.class);
        view7f0902de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.action(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AttachmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.camera = null;
        target.video = null;
        target.pickFile = null;

        // Listeners are removed so the views stop holding the anonymous listeners, each of which
        // captures target.
        view7f090076.setOnClickListener(null);
        view7f090076 = null;
        view7f090363.setOnClickListener(null);
        view7f090363 = null;
        view7f0902de.setOnClickListener(null);
        view7f0902de = null;
    }
}
