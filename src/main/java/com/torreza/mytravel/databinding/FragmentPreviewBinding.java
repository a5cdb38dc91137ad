/*
 * Wraps a screen's inflated view tree in one object whose public final fields point at eighteen
 * child widgets and at the ConstraintLayout root. The static bind method is the way in. It looks
 * up each child by resource id in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names that id. Only when all eighteen lookups succeed does it call
 * the constructor. Callers then reach widgets through the fields and hand getRoot to whatever
 * hosts the view.
 */
package com.torreza.mytravel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreza.mytravel.R;

/**
 * Silences unused-member warnings for the public widget fields that no code in this class reads.
 */
@SuppressWarnings("unused")
public final class FragmentPreviewBinding implements ViewBinding {

    /**
     * Same object that was passed to bind as rootView, only cast; getRoot hands back this
     * reference.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton buttonAspectRation;

    @NonNull
    public final ImageButton buttonCountry;

    @NonNull
    public final ImageButton buttonKm;

    @NonNull
    public final ImageButton buttonPlay;

    @NonNull
    public final Button buttonSave;

    @NonNull
    public final FrameLayout frameLayoutMap;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibMap;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressBarText;

    @NonNull
    public final ImageView recordingView;

    @NonNull
    public final SeekBar sbModelSize;

    @NonNull
    public final SeekBar sbVideoLength;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvModelSize;

    @NonNull
    public final TextView tvModelSizeValue;

    @NonNull
    public final TextView tvVideoLength;

    @NonNull
    public final TextView tvVideoLengthValue;

    public FragmentPreviewBinding(@NonNull ConstraintLayout root, @NonNull ImageButton buttonAspectRation,
                                  @NonNull ImageButton buttonCountry, @NonNull ImageButton buttonKm,
                                  @NonNull ImageButton buttonPlay, @NonNull Button buttonSave,
                                  @NonNull FrameLayout frameLayoutMap, @NonNull ImageButton ibBack,
                                  @NonNull ImageButton ibMap, @NonNull ProgressBar progressBar,
                                  @NonNull TextView progressBarText, @NonNull ImageView recordingView,
                                  @NonNull SeekBar sbModelSize, @NonNull SeekBar sbVideoLength,
                                  @NonNull TextView title, @NonNull TextView tvModelSize,
                                  @NonNull TextView tvModelSizeValue, @NonNull TextView tvVideoLength,
                                  @NonNull TextView tvVideoLengthValue) {
        this.root = root;
        this.buttonAspectRation = buttonAspectRation;
        this.buttonCountry = buttonCountry;
        this.buttonKm = buttonKm;
        this.buttonPlay = buttonPlay;
        this.buttonSave = buttonSave;
        this.frameLayoutMap = frameLayoutMap;
        this.ibBack = ibBack;
        this.ibMap = ibMap;
        this.progressBar = progressBar;
        this.progressBarText = progressBarText;
        this.recordingView = recordingView;
        this.sbModelSize = sbModelSize;
        this.sbVideoLength = sbVideoLength;
        this.title = title;
        this.tvModelSize = tvModelSize;
        this.tvModelSizeValue = tvModelSizeValue;
        this.tvVideoLength = tvVideoLength;
        this.tvVideoLengthValue = tvVideoLengthValue;
    }

    /**
     * Satisfies ViewBinding so generic code can reach the top-level view; it returns the stored
     * reference, not a new view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Expects an already inflated tree. On success every field is non-null; on failure a
     * NullPointerException names the missing id. rootView must itself be a ConstraintLayout, or
     * the cast in the return throws ClassCastException after all lookups have already run.
     */
    @NonNull
    public static FragmentPreviewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is reassigned before every findChildViewById
        // call, so after a break it still names the view that came back null.
        int id;
        // Labeled block used as a single exit for every failure. Each null check breaks here,
        // skipping the remaining lookups and the return, and falls through to the throw below.
        missingId:
        {
            // Lookups run in this fixed order and the first absent id wins. For example, if
            // buttonCountry is missing, the break happens with id equal to R.id.buttonCountry. The
            // sixteen lookups from buttonKm onward never run, and the message names buttonCountry
            // even if later views are also absent.
            id = R.id.buttonAspectRation;
            ImageButton buttonAspectRation = ViewBindings.findChildViewById(rootView, id);
            if (buttonAspectRation == null) {
                break missingId;
            }

            id = R.id.buttonCountry;
            ImageButton buttonCountry = ViewBindings.findChildViewById(rootView, id);
            if (buttonCountry == null) {
                break missingId;
            }

            id = R.id.buttonKm;
            ImageButton buttonKm = ViewBindings.findChildViewById(rootView, id);
            if (buttonKm == null) {
                break missingId;
            }

            id = R.id.buttonPlay;
            ImageButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlay == null) {
                break missingId;
            }

            id = R.id.buttonSave;
            // The generic lookup returns whatever view carries this id, and the assignment casts
            // it to Button. A view of an unrelated type here throws ClassCastException instead of
            // taking the break path.
            Button buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.frameLayoutMap;
            FrameLayout frameLayoutMap = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutMap == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ibMap;
            ImageButton ibMap = ViewBindings.findChildViewById(rootView, id);
            if (ibMap == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarText;
            TextView progressBarText = ViewBindings.findChildViewById(rootView, id);
            if (progressBarText == null) {
                break missingId;
            }

            id = R.id.recordingView;
            ImageView recordingView = ViewBindings.findChildViewById(rootView, id);
            if (recordingView == null) {
                break missingId;
            }

            id = R.id.sbModelSize;
            SeekBar sbModelSize = ViewBindings.findChildViewById(rootView, id);
            if (sbModelSize == null) {
                break missingId;
            }

            id = R.id.sbVideoLength;
            SeekBar sbVideoLength = ViewBindings.findChildViewById(rootView, id);
            if (sbVideoLength == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvModelSize;
            TextView tvModelSize = ViewBindings.findChildViewById(rootView, id);
            if (tvModelSize == null) {
                break missingId;
            }

            id = R.id.tvModelSizeValue;
            TextView tvModelSizeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvModelSizeValue == null) {
                break missingId;
            }

            id = R.id.tvVideoLength;
            TextView tvVideoLength = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoLength == null) {
                break missingId;
            }

            id = R.id.tvVideoLengthValue;
            TextView tvVideoLengthValue = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoLengthValue == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null. Arguments must follow the
            // constructor's parameter order, because many share a type, such as the five
            // ImageButtons and the six TextViews, and a swap would still compile.
            return new FragmentPreviewBinding((ConstraintLayout) rootView, buttonAspectRation, buttonCountry,
                    buttonKm, buttonPlay, buttonSave, frameLayoutMap, ibBack, ibMap, progressBar, progressBarText,
                    recordingView, sbModelSize, sbVideoLength, title, tvModelSize, tvModelSizeValue, tvVideoLength,
                    tvVideoLengthValue);
        }
        // Turns the numeric id left in id into its full resource name for the message. Reusing the
        // label's name for this local is legal Java, since labels and variables live in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException whose message carries the
        // resource name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
