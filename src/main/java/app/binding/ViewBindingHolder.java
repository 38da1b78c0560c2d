/*
 * One class serves three roles, told apart by kind and by which constructor ran. In the binding
 * role it holds a few views: inflate gives kind 6 and bind gives kind 9. In the map role (String
 * constructor, kind 13) it keeps an id map guarded by a lock. In the Transcoder role it turns
 * drawable resources into other resources through two delegate transcoders. The three Object
 * fields mean different things in each role, so every method casts them and needs the matching
 * setup. For example, clearCache on a kind 9 holder throws ClassCastException.
 */
package app.binding;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rv.manushi.study.R;

import java.util.LinkedHashMap;
import java.util.Map;

import anim.AnimatedDrawable;
import bitmap.BitmapResourceHolder;
import engine.ResourceHolder;
import load.LoadOptions;
import pool.BitmapStore;
import transcode.Transcoder;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class ViewBindingHolder implements Transcoder {
    /**
     * The root view in the binding roles, the namespace string in the map role, and a BitmapStore
     * in the transcoder role.
     */
    public final Object root;
    /**
     * The LinkedHashMap in the map role, a child view or the root itself in the binding roles, and
     * the animated-drawable transcoder in the transcoder role.
     */
    public final Object payload;
    /**
     * Monitor for clearCache and removeEntry in the map role; in other roles it holds a child view
     * or the bitmap transcoder.
     */
    public final Object lock;
    public final int kind;

    public ViewBindingHolder(Object root, Object lock, Object payload, int kind) {
        this.kind = kind;
        this.root = root;
        this.lock = lock;
        this.payload = payload;
    }

    /**
     * Works only when payload is a Map, as the namespace constructor sets it.
     */
    public final void clearCache() {
        synchronized (this.lock) {
            ((Map) this.payload).clear();
        }
    }

    public final void removeEntry(int id) {
        // Keys are boxed Integers, so an id not present leaves the map unchanged.
        synchronized (this.lock) {
            ((Map) this.payload).remove(Integer.valueOf(id));
        }
    }

    /**
     * Argument order here is (root, payload, lock), unlike the Object constructor's (root, lock,
     * payload).
     */
    public ViewBindingHolder(ViewGroup root, Object payload, ViewGroup lock, int kind) {
        this.kind = kind;
        this.root = root;
        this.payload = payload;
        this.lock = lock;
    }

    public ViewBindingHolder(String namespace) {
        // Map role: starts with an empty insertion-ordered map and a private lock object.
        this.kind = 13;
        // A null namespace throws NullPointerException here, before any field is set.
        Intrinsics.checkNotNullParameter(namespace, "namespace");
        this.root = namespace;
        this.lock = new Object();
        this.payload = new LinkedHashMap<>();
    }

  public static ViewBindingHolder inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, and the root must be a CardView. A CardView, an EditText and
        // an ImageButton do not fit the ViewGroup constructor, so the Object constructor runs: the
        // EditText lands in lock and the ImageButton in payload.
        View view = layoutInflater.inflate(R.layout.dialog_comment_layout, null, false);
        int id = R.id.dialog_comment_box;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.dialog_send;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (imageButton != null) {
                return new ViewBindingHolder((CardView) view, editText, imageButton, 6);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

  /**
   * Casts root to LinearLayout for every kind, so a holder whose root is anything else throws
   * ClassCastException.
   */
  public final LinearLayout getLinearRoot() {
        switch (this.kind) {
            case 0:
                return (LinearLayout) this.root;
            case 1:
                return (LinearLayout) this.root;
            case 2:
                return (LinearLayout) this.root;
            case 7:
                return (LinearLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

  /**
   * Casts root to CardView whatever the kind; inflate's kind 6 holder fits.
   */
  public final CardView getCardRoot() {
        switch (this.kind) {
            case 6:
                return (CardView) this.root;
            default:
                return (CardView) this.root;
        }
    }

  /**
   * Casts root to ConstraintLayout whatever the kind.
   */
  public final ConstraintLayout getConstraintRoot() {
        switch (this.kind) {
            case 3:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    // Bitmap drawables go through the transcoder held in lock, animated drawables through the one held in payload.
    @Override
    public final ResourceHolder transcode(ResourceHolder resource, LoadOptions options) {
        // resource must hold a Drawable, or the cast throws ClassCastException.
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped using the BitmapStore held in root before it is handed on, so
            // root must be a BitmapStore in this role.
            return ((Transcoder) this.lock).transcode(BitmapResourceHolder.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapStore) this.root), options);
        }
        if (drawable instanceof AnimatedDrawable) {
            return ((Transcoder) this.payload).transcode(resource, options);
        }
        // Drawables of any other type yield null, which callers must handle.
        return null;
    }

  public static ViewBindingHolder bind(View view) {
        // Binds the like layout: the root must be a RelativeLayout that contains like_button.
        int id = R.id.like_button;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            // Object casts select the (root, lock, payload) constructor.
            return new ViewBindingHolder((Object) relativeLayout, (Object) textView, (Object) relativeLayout, 9);
        }
        // Reached only when like_button is absent; the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
