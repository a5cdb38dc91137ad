/*
 * Binds a small view tree with a ConstraintLayout root and four required children: an image
 * button, an image view and two text views. bind finds them by id and throws a
 * NullPointerException naming the first one absent. Otherwise it passes all four to the
 * constructor, whose public fields callers then read.
 */
package com.torreza.mytravel.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreza.mytravel.R;

@SuppressWarnings("unused")
public final class HintFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageView ivHint;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores references without null checks; only bind guarantees each one was found.
     */
    public HintFragmentBinding(@NonNull ConstraintLayout root, @NonNull ImageButton ibBack,
                               @NonNull ImageView ivHint, @NonNull TextView tvAppVersion,
                               @NonNull TextView tvTitle) {
        this.root = root;
        this.ibBack = ibBack;
        this.ivHint = ivHint;
        this.tvAppVersion = tvAppVersion;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a ConstraintLayout, or the cast before construction throws
     * ClassCastException.
     */
    @NonNull
    public static HintFragmentBinding bind(@NonNull View rootView) {
        // Reset before each lookup so that, after a break, it names the failed view.
        int id;
        missingId:
        {
            // Order decides what is reported. If ivHint is absent, id is R.id.ivHint, and
            // tvAppVersion and tvTitle are never searched.
            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ivHint;
            ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
            if (ivHint == null) {
                break missingId;
            }

            id = R.id.tvAppVersion;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // tvAppVersion and tvTitle are both TextView, so swapping these two arguments would
            // compile.
            return new HintFragmentBinding((ConstraintLayout) rootView, ibBack, ivHint, tvAppVersion, tvTitle);
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
