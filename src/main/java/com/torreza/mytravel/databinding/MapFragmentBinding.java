/*
 * Gives typed, final references to the views of one map screen layout, so callers avoid repeated
 * lookups. The static bind method searches a given root view for each required id in a fixed order
 * and passes the found views to the constructor, which only stores them. The first id that is not
 * found ends the search at once and throws an exception naming that id, so no instance is ever
 * built with a view missing. getRoot hands back the root view that bind received, for the caller
 * to attach or inflate.
 */
package com.torreza.mytravel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreza.mytravel.R;

/**
 * All fields are final and set only in the constructor, so one instance always refers to the same
 * views; binding again needs a new bind call.
 */
public final class MapFragmentBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast there to ConstraintLayout, so the layout's top element
   * must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancelSearch;

  @NonNull
  public final ImageView buttonHint;

  @NonNull
  public final ImageView buttonPlay;

  @NonNull
  public final ImageView buttonRouteList;

  @NonNull
  public final ImageView buttonTrash;

  @NonNull
  public final AppCompatImageView ibBurger;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHand1;

  @NonNull
  public final ImageView ivHand2;

  @NonNull
  public final AppCompatImageView ivNavigate;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView queryList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTo;

  /**
   * Stores the references without any lookup or null check; the NonNull annotations are not
   * enforced at runtime, so direct callers must pass real views themselves.
   */
  public MapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCancelSearch, @NonNull ImageView buttonHint,
      @NonNull ImageView buttonPlay, @NonNull ImageView buttonRouteList,
      @NonNull ImageView buttonTrash, @NonNull AppCompatImageView ibBurger,
      @NonNull ImageView ivClose, @NonNull ImageView ivHand1, @NonNull ImageView ivHand2,
      @NonNull AppCompatImageView ivNavigate, @NonNull ProgressBar pbCircular,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView queryList,
      @NonNull EditText searchInput, @NonNull TextView tvFrom, @NonNull TextView tvHint,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.buttonCancelSearch = buttonCancelSearch;
    this.buttonHint = buttonHint;
    this.buttonPlay = buttonPlay;
    this.buttonRouteList = buttonRouteList;
    this.buttonTrash = buttonTrash;
    this.ibBurger = ibBurger;
    this.ivClose = ivClose;
    this.ivHand1 = ivHand1;
    this.ivHand2 = ivHand2;
    this.ivNavigate = ivNavigate;
    this.pbCircular = pbCircular;
    this.progressBar = progressBar;
    this.queryList = queryList;
    this.searchInput = searchInput;
    this.tvFrom = tvFrom;
    this.tvHint = tvHint;
    this.tvTo = tvTo;
  }

  /**
   * Returns the stored root each time, the same object bind received, which satisfies the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Needs every listed id present below rootView with a matching view class; a wrong class fails
   * with ClassCastException at that assignment instead of the missing-view error.
   */
  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // The labeled block lets each failed lookup break straight to the throw after the block,
    // skipping the return; only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.buttonCancelSearch;
      AppCompatButton buttonCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelSearch == null) {
        break missingId;
      }

      id = R.id.buttonHint;
      ImageView buttonHint = ViewBindings.findChildViewById(rootView, id);
      if (buttonHint == null) {
        break missingId;
      }

      id = R.id.buttonPlay;
      ImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.buttonRouteList;
      ImageView buttonRouteList = ViewBindings.findChildViewById(rootView, id);
      if (buttonRouteList == null) {
        break missingId;
      }

      id = R.id.buttonTrash;
      ImageView buttonTrash = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrash == null) {
        break missingId;
      }

      id = R.id.ibBurger;
      AppCompatImageView ibBurger = ViewBindings.findChildViewById(rootView, id);
      if (ibBurger == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Example: if ivHand1 is found but ivHand2 is absent, id ends as R.id.ivHand2 and the error
      // names that id, even if later views like tvTo exist.
      id = R.id.ivHand1;
      ImageView ivHand1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHand1 == null) {
        break missingId;
      }

      id = R.id.ivHand2;
      ImageView ivHand2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHand2 == null) {
        break missingId;
      }

      id = R.id.ivNavigate;
      AppCompatImageView ivNavigate = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigate == null) {
        break missingId;
      }

      id = R.id.pbCircular;
      ProgressBar pbCircular = ViewBindings.findChildViewById(rootView, id);
      if (pbCircular == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.queryList;
      RecyclerView queryList = ViewBindings.findChildViewById(rootView, id);
      if (queryList == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen lookups succeed, so a root of another type
      // fails here with ClassCastException, not with the missing-view message.
      return new MapFragmentBinding((ConstraintLayout) rootView, buttonCancelSearch, buttonHint,
          buttonPlay, buttonRouteList, buttonTrash, ibBurger, ivClose, ivHand1, ivHand2, ivNavigate,
          pbCircular, progressBar, queryList, searchInput, tvFrom, tvHint, tvTo);
    }
    // id still holds the last id tried, the one that was not found; getResourceName gives the
    // package:id/name form and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a NullPointerException with the resource name in the text, so callers cannot tell
    // a missing view from other null errors by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
