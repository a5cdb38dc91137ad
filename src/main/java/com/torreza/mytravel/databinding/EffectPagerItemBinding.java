/*
 * Connects code to the five image buttons of R.layout.effect_pager_item: two effect buttons and
 * three premium-effect buttons. inflate builds the view tree and hands its root to bind. bind
 * finds each button by ID under the root, in field order, and keeps it in a final field, or throws
 * an exception naming the first absent ID.
 */
package com.torreza.mytravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreza.mytravel.R;

/**
 * Binding for R.layout.effect_pager_item: the page of the effects, each an image button.
 */
public final class EffectPagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton effect1;

  @NonNull
  public final ImageButton effect2;

  /**
   * The three premium buttons, like the two effect buttons, are all required; bind fails if any of
   * them is missing from the layout.
   */
  @NonNull
  public final ImageButton buttonPremiumEffect1;

  @NonNull
  public final ImageButton buttonPremiumEffect2;

  @NonNull
  public final ImageButton buttonPremiumEffect3;

  /**
   * All five buttons share one type, so swapping two arguments here still compiles but binds the
   * wrong view to a field.
   */
  public EffectPagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton effect1, @NonNull ImageButton effect2, @NonNull ImageButton buttonPremiumEffect1, @NonNull ImageButton buttonPremiumEffect2, @NonNull ImageButton buttonPremiumEffect3) {
    this.rootView = rootView;
    this.effect1 = effect1;
    this.effect2 = effect2;
    this.buttonPremiumEffect1 = buttonPremiumEffect1;
    this.buttonPremiumEffect2 = buttonPremiumEffect2;
    this.buttonPremiumEffect3 = buttonPremiumEffect3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below, and attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.effect_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a lookup returns null, break leaves the block with id
    // naming the failed one. For example, a layout lacking both effect2 and buttonPremiumEffect3
    // reports only effect2, because effect2 is looked up first.
    missingId: {
      id = R.id.effect1;
      ImageButton effect1 = ViewBindings.findChildViewById(rootView, id);
      if (effect1 == null) {
        break missingId;
      }

      id = R.id.effect2;
      ImageButton effect2 = ViewBindings.findChildViewById(rootView, id);
      if (effect2 == null) {
        break missingId;
      }

      id = R.id.buttonPremiumEffect1;
      ImageButton buttonPremiumEffect1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremiumEffect1 == null) {
        break missingId;
      }

      id = R.id.buttonPremiumEffect2;
      ImageButton buttonPremiumEffect2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremiumEffect2 == null) {
        break missingId;
      }

      id = R.id.buttonPremiumEffect3;
      ImageButton buttonPremiumEffect3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremiumEffect3 == null) {
        break missingId;
      }

      return new EffectPagerItemBinding((ConstraintLayout) rootView, effect1, effect2, buttonPremiumEffect1, buttonPremiumEffect2, buttonPremiumEffect3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix followed by the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
