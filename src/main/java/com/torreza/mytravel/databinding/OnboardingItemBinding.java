/*
 * Wraps one onboarding page layout, exposing its root ConstraintLayout and six required children
 * as final fields so callers need no lookups of their own. Callers get an instance from inflate,
 * which builds the view tree and hands it to bind, or from bind directly on a tree that is already
 * inflated. bind checks every child and throws before any binding exists if one is absent, so a
 * constructed binding never holds a null field.
 */
package com.torreza.mytravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreza.mytravel.R;

public final class OnboardingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNext;

  @NonNull
  public final ImageView ivPageIndicator;

  @NonNull
  public final TextView tvAndMakeIn;

  @NonNull
  public final TextView tvChooseYour;

  @NonNull
  public final View vBackgroundGradient;

  @NonNull
  public final View vLine;

  /**
   * Stores the views as given without checking them; bind is the path that checks they were found
   * before calling here.
   */
  public OnboardingItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonNext,
      @NonNull ImageView ivPageIndicator, @NonNull TextView tvAndMakeIn,
      @NonNull TextView tvChooseYour, @NonNull View vBackgroundGradient, @NonNull View vLine) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.ivPageIndicator = ivPageIndicator;
    this.tvAndMakeIn = tvAndMakeIn;
    this.tvChooseYour = tvChooseYour;
    this.vBackgroundGradient = vBackgroundGradient;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params, while adding the root is
    // left to the attachToParent flag below.
    View root = inflater.inflate(R.layout.onboarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child throws even when the root
    // is already in the parent.
    return bind(root);
  }

  @NonNull
  public static OnboardingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when a break leaves the block, it still holds
      // the id that failed; for example, if the button is found but the page indicator is not, the
      // message names the indicator's resource.
      id = R.id.buttonNext;
      AppCompatButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.ivPageIndicator;
      ImageView ivPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivPageIndicator == null) {
        break missingId;
      }

      id = R.id.tvAndMakeIn;
      TextView tvAndMakeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvAndMakeIn == null) {
        break missingId;
      }

      id = R.id.tvChooseYour;
      TextView tvChooseYour = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseYour == null) {
        break missingId;
      }

      id = R.id.vBackgroundGradient;
      View vBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OnboardingItemBinding((ConstraintLayout) rootView, buttonNext, ivPageIndicator,
          tvAndMakeIn, tvChooseYour, vBackgroundGradient, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
