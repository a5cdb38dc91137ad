/*
 * Wraps a rating row layout, exposing the star image, the name text and the rating text as final
 * fields beside the root ConstraintLayout. Rows come from inflate, which builds the layout and
 * hands it to bind, or from bind on an existing tree such as a recycled item view. bind checks the
 * three children in a fixed order and constructs the binding only when all are present.
 */
package com.torreza.mytravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreza.mytravel.R;

public final class RatesRecyclerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRateStars;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRateText;

  public RatesRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRateStars, @NonNull TextView tvName, @NonNull TextView tvRateText) {
    this.rootView = rootView;
    this.ivRateStars = ivRateStars;
    this.tvName = tvName;
    this.tvRateText = tvRateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatesRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only shapes the layout params; whether to attach is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.rates_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatesRecyclerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id tracks the current lookup, so a break leaves it on the child that failed: with the star
      // image present but tvName absent, the exception names tvName's resource.
      id = R.id.ivRateStars;
      ImageView ivRateStars = ViewBindings.findChildViewById(rootView, id);
      if (ivRateStars == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRateText;
      TextView tvRateText = ViewBindings.findChildViewById(rootView, id);
      if (tvRateText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new RatesRecyclerItemBinding((ConstraintLayout) rootView, ivRateStars, tvName,
          tvRateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
