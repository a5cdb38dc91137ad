/*
 * Binds a screen's inflated view tree holding a RecyclerView, two buttons, a container layout and
 * several smaller views. bind finds nine required children by id in a fixed order. It reports the
 * first absent one through a NullPointerException carrying its resource name. Otherwise it builds
 * an object whose public final fields expose those views alongside the ConstraintLayout root.
 */
package com.torreza.mytravel.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreza.mytravel.R;

@SuppressWarnings("unused")
public final class FragmentRouteListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton buttonAdd;

    @NonNull
    public final AppCompatButton buttonDelete;

    @NonNull
    public final LinearLayout containerEmptyList;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibEdit;

    @NonNull
    public final ImageView recordingView;

    @NonNull
    public final RecyclerView rvRouteList;

    @NonNull
    public final TextView title;

    /**
     * Typed as plain View, so a view of any class under this id satisfies the lookup.
     */
    @NonNull
    public final View vLine;

    /**
     * No null checks are made here; any caller other than bind must pass real views.
     */
    public FragmentRouteListBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton buttonAdd,
                                    @NonNull AppCompatButton buttonDelete, @NonNull LinearLayout containerEmptyList,
                                    @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit,
                                    @NonNull ImageView recordingView, @NonNull RecyclerView rvRouteList,
                                    @NonNull TextView title, @NonNull View vLine) {
        this.root = root;
        this.buttonAdd = buttonAdd;
        this.buttonDelete = buttonDelete;
        this.containerEmptyList = containerEmptyList;
        this.ibBack = ibBack;
        this.ibEdit = ibEdit;
        this.recordingView = recordingView;
        this.rvRouteList = rvRouteList;
        this.title = title;
        this.vLine = vLine;
    }

    /**
     * Returns the same root that bind received, for hosts that need the top-level view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a ConstraintLayout. Otherwise the cast in the return throws
     * ClassCastException, even after every lookup has succeeded.
     */
    @NonNull
    public static FragmentRouteListBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so on a break it identifies the view that was not found.
        int id;
        // All null checks break out of this block to the shared throw below, skipping later
        // lookups.
        missingId:
        {
            // The first missing id in this order is the one reported. If containerEmptyList is
            // absent, id holds R.id.containerEmptyList, and the six lookups from ibBack to vLine
            // are skipped.
            id = R.id.buttonAdd;
            AppCompatButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }

            id = R.id.buttonDelete;
            AppCompatButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete == null) {
                break missingId;
            }

            id = R.id.containerEmptyList;
            LinearLayout containerEmptyList = ViewBindings.findChildViewById(rootView, id);
            if (containerEmptyList == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ibEdit;
            ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
            if (ibEdit == null) {
                break missingId;
            }

            id = R.id.recordingView;
            ImageView recordingView = ViewBindings.findChildViewById(rootView, id);
            if (recordingView == null) {
                break missingId;
            }

            id = R.id.rvRouteList;
            RecyclerView rvRouteList = ViewBindings.findChildViewById(rootView, id);
            if (rvRouteList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Runs only when all nine views were found. buttonAdd and buttonDelete share a type,
            // so swapping them here would compile silently.
            return new FragmentRouteListBinding((ConstraintLayout) rootView, buttonAdd, buttonDelete,
                    containerEmptyList, ibBack, ibEdit, recordingView, rvRouteList, title, vLine);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
