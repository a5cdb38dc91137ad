/*
 * Wraps a route list row made of a check box, a shaped image and a date text inside a root
 * ConstraintLayout. inflate creates the row and delegates to bind, which looks up the three
 * children in declared order. bind returns a binding only when all of them exist and otherwise
 * throws NullPointerException naming the first absent one, so callers can use every field without
 * null checks.
 */
package com.torreza.mytravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreza.mytravel.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RouteListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvDate;

  /**
   * Takes the views as given; only bind checks that they were found.
   */
  public RouteListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ShapeableImageView ivImage, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivImage = ivImage;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the row happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.route_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The same id variable is overwritten at each step; if checkBox and ivImage are found but
      // tvDate is not, the break leaves id at R.id.tvDate and the message uses that resource name.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new RouteListItemBinding((ConstraintLayout) rootView, checkBox, ivImage, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
