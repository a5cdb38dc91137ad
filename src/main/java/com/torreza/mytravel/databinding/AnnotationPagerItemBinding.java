/*
 * Connects code to the three image buttons of R.layout.annotation_pager_item. inflate creates the
 * layout and passes its root to bind. bind looks up each button by ID beneath the root and stores
 * it in a final field, or throws an exception naming the first ID it cannot find.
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
 * Binding for R.layout.annotation_pager_item: the page of the annotations, each an image button.
 */
public final class AnnotationPagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonAnnotate;

  @NonNull
  public final ImageButton buttonEmojis;

  @NonNull
  public final ImageButton buttonAddPhotos;

  public AnnotationPagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonAnnotate, @NonNull ImageButton buttonEmojis, @NonNull ImageButton buttonAddPhotos) {
    this.rootView = rootView;
    this.buttonAnnotate = buttonAnnotate;
    this.buttonEmojis = buttonEmojis;
    this.buttonAddPhotos = buttonAddPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnotationPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout parameters but leaves attaching
    // to the line below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.annotation_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnotationPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so leaving the labelled block with break means id
    // holds the missing one; Java keeps the label apart from the local named missingId below.
    missingId: {
      id = R.id.buttonAnnotate;
      ImageButton buttonAnnotate = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnnotate == null) {
        break missingId;
      }

      id = R.id.buttonEmojis;
      ImageButton buttonEmojis = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmojis == null) {
        break missingId;
      }

      id = R.id.buttonAddPhotos;
      ImageButton buttonAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPhotos == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new AnnotationPagerItemBinding((ConstraintLayout) rootView, buttonAnnotate, buttonEmojis, buttonAddPhotos);
    }
    // getResourceName turns the ID into a name of the form package:id/entry, ending in
    // id/buttonEmojis when the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
