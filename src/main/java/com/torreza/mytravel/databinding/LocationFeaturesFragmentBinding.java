/*
 * Binds a view tree whose ConstraintLayout root holds ten required children: two image buttons, an
 * image, three radio buttons, their RadioGroup, a title, a plain view and a ViewPager2. bind looks
 * each up by id in a fixed order. At the first one missing it throws a NullPointerException with
 * that id's resource name. Otherwise it hands all ten to the constructor, and callers reach the
 * widgets through the public final fields.
 */
package com.torreza.mytravel.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torreza.mytravel.R;

@SuppressWarnings("unused")
public final class LocationFeaturesFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibOk;

    @NonNull
    public final ImageView ivCar;

    /**
     * The three RadioButton fields are found independently of tabsContainer. bind only checks that
     * each id exists somewhere under the root, not that the buttons sit inside the RadioGroup.
     */
    @NonNull
    public final RadioButton radioAnnotation;

    @NonNull
    public final RadioButton radioEffect;

    @NonNull
    public final RadioButton radioModel;

    @NonNull
    public final RadioGroup tabsContainer;

    @NonNull
    public final TextView tvTitle;

    /**
     * Plain View type, so any view class under this id is accepted.
     */
    @NonNull
    public final View vLine;

    /**
     * ViewPager2 from androidx, bound like the others; nothing in this class sets an adapter on
     * it.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Stores every argument as given, with no null checks despite the annotations.
     */
    public LocationFeaturesFragmentBinding(@NonNull ConstraintLayout root, @NonNull ImageButton ibBack,
                                           @NonNull ImageButton ibOk, @NonNull ImageView ivCar,
                                           @NonNull RadioButton radioAnnotation, @NonNull RadioButton radioEffect,
                                           @NonNull RadioButton radioModel, @NonNull RadioGroup tabsContainer,
                                           @NonNull TextView tvTitle, @NonNull View vLine,
                                           @NonNull ViewPager2 viewPager2) {
        this.root = root;
        this.ibBack = ibBack;
        this.ibOk = ibOk;
        this.ivCar = ivCar;
        this.radioAnnotation = radioAnnotation;
        this.radioEffect = radioEffect;
        this.radioModel = radioModel;
        this.tabsContainer = tabsContainer;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a ConstraintLayout; the cast at construction throws ClassCastException
     * otherwise.
     */
    @NonNull
    public static LocationFeaturesFragmentBinding bind(@NonNull View rootView) {
        // Updated before every lookup so it still holds the failing id after a break.
        int id;
        // Single failure exit: any null check jumps past the remaining lookups and the return to
        // the throw.
        missingId:
        {
            // The first absent id in this order is the one reported. If radioEffect is missing, id
            // holds R.id.radioEffect, and the five lookups from radioModel through viewPager2
            // never run.
            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ibOk;
            ImageButton ibOk = ViewBindings.findChildViewById(rootView, id);
            if (ibOk == null) {
                break missingId;
            }

            id = R.id.ivCar;
            ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
            if (ivCar == null) {
                break missingId;
            }

            id = R.id.radioAnnotation;
            RadioButton radioAnnotation = ViewBindings.findChildViewById(rootView, id);
            if (radioAnnotation == null) {
                break missingId;
            }

            id = R.id.radioEffect;
            RadioButton radioEffect = ViewBindings.findChildViewById(rootView, id);
            if (radioEffect == null) {
                break missingId;
            }

            id = R.id.radioModel;
            RadioButton radioModel = ViewBindings.findChildViewById(rootView, id);
            if (radioModel == null) {
                break missingId;
            }

            // The assignment casts whatever view holds this id to RadioGroup. A different view
            // type here throws ClassCastException rather than taking the break path.
            id = R.id.tabsContainer;
            RadioGroup tabsContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabsContainer == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The three RadioButton arguments share a
            // type, so a reordering here would compile yet bind the wrong fields.
            return new LocationFeaturesFragmentBinding((ConstraintLayout) rootView, ibBack, ibOk, ivCar,
                    radioAnnotation, radioEffect, radioModel, tabsContainer, tvTitle, vLine, viewPager2);
        }
        // Looks up the resource name of the id that failed so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
