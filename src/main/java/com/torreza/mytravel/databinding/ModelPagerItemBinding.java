/*
 * Connects code to the 48 image buttons of R.layout.model_pager_item, whose root is a ScrollView.
 * inflate builds the tree and passes its root to bind. bind looks up each button by ID beneath the
 * root in field order and, once all are found, hands them by position to the constructor. The
 * first ID that cannot be found ends binding with an exception naming it, so a returned binding
 * has every field set. The fields, the constructor parameters, the lookups and the final
 * constructor call all list the buttons in one shared order.
 */
package com.torreza.mytravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreza.mytravel.R;

/**
 * Binding for R.layout.model_pager_item: the page of the 48 models, each an image button.
 */
public final class ModelPagerItemBinding implements ViewBinding {
  /**
   * The root field is typed ScrollView, so bind casts its argument to ScrollView, and any other
   * root type fails with ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The 48 buttons come in groups by name prefix: Bicycle 2, Bike 5, Bus 1, Cab 1, Car 14, Plane
   * 6, Ship 2, Sleight 1, Train 2, Walk 4 and Animal 10, and 2 + 5 + 1 + 1 + 14 + 6 + 2 + 1 + 2 +
   * 4 + 10 = 48.
   */
  @NonNull
  public final ImageButton buttonBicycle0;

  @NonNull
  public final ImageButton buttonBicycle1;

  /**
   * The Bike group runs from 0 to 4; entries 3 and 4 carry extra words in their names. Those names
   * must match the layout IDs exactly, because bind finds each field through the R.id constant of
   * the same name.
   */
  @NonNull
  public final ImageButton buttonBike0;

  @NonNull
  public final ImageButton buttonBike1;

  @NonNull
  public final ImageButton buttonBike2;

  @NonNull
  public final ImageButton buttonBike3Scooter;

  @NonNull
  public final ImageButton buttonBike4MotorScooter;

  /**
   * Bus and Cab each have one button, index 0, and they are the 8th and 9th buttons in the shared
   * order.
   */
  @NonNull
  public final ImageButton buttonBus0;

  @NonNull
  public final ImageButton buttonCab0;

  /**
   * Car buttons run from 0 to 13 with no gap. Three of them, 6, 8 and 9, have suffixed names, and
   * the suffix of 9 starts in lower case, as does the suffix of Plane 5.
   */
  @NonNull
  public final ImageButton buttonCar0;

  @NonNull
  public final ImageButton buttonCar1;

  @NonNull
  public final ImageButton buttonCar2;

  @NonNull
  public final ImageButton buttonCar3;

  @NonNull
  public final ImageButton buttonCar4;

  @NonNull
  public final ImageButton buttonCar5;

  @NonNull
  public final ImageButton buttonCar6Ambulance;

  @NonNull
  public final ImageButton buttonCar7;

  @NonNull
  public final ImageButton buttonCar8PoliceCar;

  @NonNull
  public final ImageButton buttonCar9tractor;

  @NonNull
  public final ImageButton buttonCar10;

  @NonNull
  public final ImageButton buttonCar11;

  @NonNull
  public final ImageButton buttonCar12;

  @NonNull
  public final ImageButton buttonCar13;

  /**
   * Plane indices run from 0 to 5; the last one carries a lower-case suffix, a spelling that the
   * R.id constant, the field and the parameter all share.
   */
  @NonNull
  public final ImageButton buttonPlane0;

  @NonNull
  public final ImageButton buttonPlane1;

  @NonNull
  public final ImageButton buttonPlane2;

  @NonNull
  public final ImageButton buttonPlane3;

  @NonNull
  public final ImageButton buttonPlane4;

  @NonNull
  public final ImageButton buttonPlane5helicopter;

  @NonNull
  public final ImageButton buttonShip0;

  @NonNull
  public final ImageButton buttonShip1;

  /**
   * buttonSleight has no numeric index, unlike its neighbours; its field, its R.id constant and
   * its constructor parameter all use that exact spelling.
   */
  @NonNull
  public final ImageButton buttonSleight;

  /**
   * Train and Walk, with 2 and 4 buttons, sit between Sleight and the Animal group, at positions
   * 33 to 38 of the shared order.
   */
  @NonNull
  public final ImageButton buttonTrain0;

  @NonNull
  public final ImageButton buttonTrain1SteamLocomotive;

  @NonNull
  public final ImageButton buttonWalk0;

  @NonNull
  public final ImageButton buttonWalk1;

  @NonNull
  public final ImageButton buttonWalk2;

  @NonNull
  public final ImageButton buttonWalk3;

  /**
   * The Animal group, 0 to 9, closes the shared order. A new button added after it must be
   * appended at the same place in the fields, the constructor, the bind lookups and the
   * constructor call.
   */
  @NonNull
  public final ImageButton buttonAnimal0;

  @NonNull
  public final ImageButton buttonAnimal1;

  @NonNull
  public final ImageButton buttonAnimal2;

  @NonNull
  public final ImageButton buttonAnimal3;

  @NonNull
  public final ImageButton buttonAnimal4;

  @NonNull
  public final ImageButton buttonAnimal5;

  @NonNull
  public final ImageButton buttonAnimal6;

  @NonNull
  public final ImageButton buttonAnimal7;

  @NonNull
  public final ImageButton buttonAnimal8;

  @NonNull
  public final ImageButton buttonAnimal9;

  /**
   * All 48 parameters share the type ImageButton, so an argument out of place still compiles but
   * wires a button to the wrong field; the parameter order equals the field order.
   */
  public ModelPagerItemBinding(@NonNull ScrollView rootView, @NonNull ImageButton buttonBicycle0, @NonNull ImageButton buttonBicycle1, @NonNull ImageButton buttonBike0, @NonNull ImageButton buttonBike1, @NonNull ImageButton buttonBike2, @NonNull ImageButton buttonBike3Scooter, @NonNull ImageButton buttonBike4MotorScooter, @NonNull ImageButton buttonBus0, @NonNull ImageButton buttonCab0, @NonNull ImageButton buttonCar0, @NonNull ImageButton buttonCar1, @NonNull ImageButton buttonCar2, @NonNull ImageButton buttonCar3, @NonNull ImageButton buttonCar4, @NonNull ImageButton buttonCar5, @NonNull ImageButton buttonCar6Ambulance, @NonNull ImageButton buttonCar7, @NonNull ImageButton buttonCar8PoliceCar, @NonNull ImageButton buttonCar9tractor, @NonNull ImageButton buttonCar10, @NonNull ImageButton buttonCar11, @NonNull ImageButton buttonCar12, @NonNull ImageButton buttonCar13, @NonNull ImageButton buttonPlane0, @NonNull ImageButton buttonPlane1, @NonNull ImageButton buttonPlane2, @NonNull ImageButton buttonPlane3, @NonNull ImageButton buttonPlane4, @NonNull ImageButton buttonPlane5helicopter, @NonNull ImageButton buttonShip0, @NonNull ImageButton buttonShip1, @NonNull ImageButton buttonSleight, @NonNull ImageButton buttonTrain0, @NonNull ImageButton buttonTrain1SteamLocomotive, @NonNull ImageButton buttonWalk0, @NonNull ImageButton buttonWalk1, @NonNull ImageButton buttonWalk2, @NonNull ImageButton buttonWalk3, @NonNull ImageButton buttonAnimal0, @NonNull ImageButton buttonAnimal1, @NonNull ImageButton buttonAnimal2, @NonNull ImageButton buttonAnimal3, @NonNull ImageButton buttonAnimal4, @NonNull ImageButton buttonAnimal5, @NonNull ImageButton buttonAnimal6, @NonNull ImageButton buttonAnimal7, @NonNull ImageButton buttonAnimal8, @NonNull ImageButton buttonAnimal9) {
    this.rootView = rootView;
    this.buttonBicycle0 = buttonBicycle0;
    this.buttonBicycle1 = buttonBicycle1;
    this.buttonBike0 = buttonBike0;
    this.buttonBike1 = buttonBike1;
    this.buttonBike2 = buttonBike2;
    this.buttonBike3Scooter = buttonBike3Scooter;
    this.buttonBike4MotorScooter = buttonBike4MotorScooter;
    this.buttonBus0 = buttonBus0;
    this.buttonCab0 = buttonCab0;
    this.buttonCar0 = buttonCar0;
    this.buttonCar1 = buttonCar1;
    this.buttonCar2 = buttonCar2;
    this.buttonCar3 = buttonCar3;
    this.buttonCar4 = buttonCar4;
    this.buttonCar5 = buttonCar5;
    this.buttonCar6Ambulance = buttonCar6Ambulance;
    this.buttonCar7 = buttonCar7;
    this.buttonCar8PoliceCar = buttonCar8PoliceCar;
    this.buttonCar9tractor = buttonCar9tractor;
    this.buttonCar10 = buttonCar10;
    this.buttonCar11 = buttonCar11;
    this.buttonCar12 = buttonCar12;
    this.buttonCar13 = buttonCar13;
    this.buttonPlane0 = buttonPlane0;
    this.buttonPlane1 = buttonPlane1;
    this.buttonPlane2 = buttonPlane2;
    this.buttonPlane3 = buttonPlane3;
    this.buttonPlane4 = buttonPlane4;
    this.buttonPlane5helicopter = buttonPlane5helicopter;
    this.buttonShip0 = buttonShip0;
    this.buttonShip1 = buttonShip1;
    this.buttonSleight = buttonSleight;
    this.buttonTrain0 = buttonTrain0;
    this.buttonTrain1SteamLocomotive = buttonTrain1SteamLocomotive;
    this.buttonWalk0 = buttonWalk0;
    this.buttonWalk1 = buttonWalk1;
    this.buttonWalk2 = buttonWalk2;
    this.buttonWalk3 = buttonWalk3;
    this.buttonAnimal0 = buttonAnimal0;
    this.buttonAnimal1 = buttonAnimal1;
    this.buttonAnimal2 = buttonAnimal2;
    this.buttonAnimal3 = buttonAnimal3;
    this.buttonAnimal4 = buttonAnimal4;
    this.buttonAnimal5 = buttonAnimal5;
    this.buttonAnimal6 = buttonAnimal6;
    this.buttonAnimal7 = buttonAnimal7;
    this.buttonAnimal8 = buttonAnimal8;
    this.buttonAnimal9 = buttonAnimal9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // getRoot narrows the return type to ScrollView, so callers get the scroll container without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ModelPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done below, so attachToParent set
    // to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.model_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is already attached when bind runs, so a missing button throws after the view has
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ModelPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes the ID into id before searching, so a break leaves id on the failed one;
    // the label and the String missingId below live in separate Java namespaces.
    missingId: {
      // Lookups follow field order; ViewBindings.findChildViewById searches beneath rootView
      // rather than rootView itself.
      id = R.id.buttonBicycle0;
      ImageButton buttonBicycle0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBicycle0 == null) {
        break missingId;
      }

      id = R.id.buttonBicycle1;
      ImageButton buttonBicycle1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBicycle1 == null) {
        break missingId;
      }

      id = R.id.buttonBike0;
      ImageButton buttonBike0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBike0 == null) {
        break missingId;
      }

      id = R.id.buttonBike1;
      ImageButton buttonBike1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBike1 == null) {
        break missingId;
      }

      id = R.id.buttonBike2;
      ImageButton buttonBike2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBike2 == null) {
        break missingId;
      }

      id = R.id.buttonBike3Scooter;
      ImageButton buttonBike3Scooter = ViewBindings.findChildViewById(rootView, id);
      if (buttonBike3Scooter == null) {
        break missingId;
      }

      id = R.id.buttonBike4MotorScooter;
      ImageButton buttonBike4MotorScooter = ViewBindings.findChildViewById(rootView, id);
      if (buttonBike4MotorScooter == null) {
        break missingId;
      }

      id = R.id.buttonBus0;
      ImageButton buttonBus0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBus0 == null) {
        break missingId;
      }

      id = R.id.buttonCab0;
      ImageButton buttonCab0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCab0 == null) {
        break missingId;
      }

      // The 14 Car lookups, 0 through 13, start here. If both buttonCar3 and buttonAnimal9 were
      // absent, only buttonCar3 would be reported, because it is searched first.
      id = R.id.buttonCar0;
      ImageButton buttonCar0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCar0 == null) {
        break missingId;
      }

      id = R.id.buttonCar1;
      ImageButton buttonCar1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCar1 == null) {
        break missingId;
      }

      id = R.id.buttonCar2;
      ImageButton buttonCar2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCar2 == null) {
        break missingId;
      }

      id = R.id.buttonCar3;
      ImageButton buttonCar3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCar3 == null) {
        break missingId;
      }

      id = R.id.buttonCar4;
      ImageButton buttonCar4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCar4 == null) {
        break missingId;
      }

      // Numbering differs from position: nine buttons precede buttonCar0, so buttonCar0 is the
      // 10th lookup and buttonCar5 is the 15th.
      id = R.id.buttonCar5;
      ImageButton buttonCar5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCar5 == null) {
        break missingId;
      }

      id = R.id.buttonCar6Ambulance;
      ImageButton buttonCar6Ambulance = ViewBindings.findChildViewById(rootView, id);
      if (buttonCar6Ambulance == null) {
        break missingId;
      }

      id = R.id.buttonCar7;
      ImageButton buttonCar7 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCar7 == null) {
        break missingId;
      }

      // The suffixed Car lookups use R.id constants spelled the same way. Renaming one of these
      // IDs in the layout means renaming the constant use, the local, the field and the parameter
      // together.
      id = R.id.buttonCar8PoliceCar;
      ImageButton buttonCar8PoliceCar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCar8PoliceCar == null) {
        break missingId;
      }

      id = R.id.buttonCar9tractor;
      ImageButton buttonCar9tractor = ViewBindings.findChildViewById(rootView, id);
      if (buttonCar9tractor == null) {
        break missingId;
      }

      id = R.id.buttonCar10;
      ImageButton buttonCar10 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCar10 == null) {
        break missingId;
      }

      id = R.id.buttonCar11;
      ImageButton buttonCar11 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCar11 == null) {
        break missingId;
      }

      id = R.id.buttonCar12;
      ImageButton buttonCar12 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCar12 == null) {
        break missingId;
      }

      id = R.id.buttonCar13;
      ImageButton buttonCar13 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCar13 == null) {
        break missingId;
      }

      // Plane lookups come after all the Car lookups, so a layout missing only buttonPlane0 has
      // already passed 23 successful searches when it fails.
      id = R.id.buttonPlane0;
      ImageButton buttonPlane0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlane0 == null) {
        break missingId;
      }

      id = R.id.buttonPlane1;
      ImageButton buttonPlane1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlane1 == null) {
        break missingId;
      }

      id = R.id.buttonPlane2;
      ImageButton buttonPlane2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlane2 == null) {
        break missingId;
      }

      id = R.id.buttonPlane3;
      ImageButton buttonPlane3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlane3 == null) {
        break missingId;
      }

      id = R.id.buttonPlane4;
      ImageButton buttonPlane4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlane4 == null) {
        break missingId;
      }

      id = R.id.buttonPlane5helicopter;
      ImageButton buttonPlane5helicopter = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlane5helicopter == null) {
        break missingId;
      }

      id = R.id.buttonShip0;
      ImageButton buttonShip0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonShip0 == null) {
        break missingId;
      }

      id = R.id.buttonShip1;
      ImageButton buttonShip1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonShip1 == null) {
        break missingId;
      }

      // buttonSleight is the 32nd lookup: 23 earlier ones, plus 6 Plane and 2 Ship, come before
      // it.
      id = R.id.buttonSleight;
      ImageButton buttonSleight = ViewBindings.findChildViewById(rootView, id);
      if (buttonSleight == null) {
        break missingId;
      }

      id = R.id.buttonTrain0;
      ImageButton buttonTrain0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrain0 == null) {
        break missingId;
      }

      id = R.id.buttonTrain1SteamLocomotive;
      ImageButton buttonTrain1SteamLocomotive = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrain1SteamLocomotive == null) {
        break missingId;
      }

      // The Walk lookups, 35th to 38th, come after the two Train lookups.
      id = R.id.buttonWalk0;
      ImageButton buttonWalk0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonWalk0 == null) {
        break missingId;
      }

      id = R.id.buttonWalk1;
      ImageButton buttonWalk1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonWalk1 == null) {
        break missingId;
      }

      id = R.id.buttonWalk2;
      ImageButton buttonWalk2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonWalk2 == null) {
        break missingId;
      }

      id = R.id.buttonWalk3;
      ImageButton buttonWalk3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonWalk3 == null) {
        break missingId;
      }

      // buttonAnimal0 is the 39th of 48 lookups (32 + 2 Train + 4 Walk + 1), and the ten Animal
      // lookups finish the search.
      id = R.id.buttonAnimal0;
      ImageButton buttonAnimal0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnimal0 == null) {
        break missingId;
      }

      id = R.id.buttonAnimal1;
      ImageButton buttonAnimal1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnimal1 == null) {
        break missingId;
      }

      id = R.id.buttonAnimal2;
      ImageButton buttonAnimal2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnimal2 == null) {
        break missingId;
      }

      id = R.id.buttonAnimal3;
      ImageButton buttonAnimal3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnimal3 == null) {
        break missingId;
      }

      id = R.id.buttonAnimal4;
      ImageButton buttonAnimal4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnimal4 == null) {
        break missingId;
      }

      id = R.id.buttonAnimal5;
      ImageButton buttonAnimal5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnimal5 == null) {
        break missingId;
      }

      id = R.id.buttonAnimal6;
      ImageButton buttonAnimal6 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnimal6 == null) {
        break missingId;
      }

      id = R.id.buttonAnimal7;
      ImageButton buttonAnimal7 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnimal7 == null) {
        break missingId;
      }

      id = R.id.buttonAnimal8;
      ImageButton buttonAnimal8 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnimal8 == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, control falls through to the constructor call
      // with every local assigned.
      id = R.id.buttonAnimal9;
      ImageButton buttonAnimal9 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnimal9 == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order. The ScrollView cast runs only after
      // every child was found, so a wrong root type shows up as ClassCastException here rather
      // than as a missing-ID error.
      return new ModelPagerItemBinding((ScrollView) rootView, buttonBicycle0, buttonBicycle1, buttonBike0, buttonBike1, buttonBike2, buttonBike3Scooter, buttonBike4MotorScooter, buttonBus0, buttonCab0, buttonCar0, buttonCar1, buttonCar2, buttonCar3, buttonCar4, buttonCar5, buttonCar6Ambulance, buttonCar7, buttonCar8PoliceCar, buttonCar9tractor, buttonCar10, buttonCar11, buttonCar12, buttonCar13, buttonPlane0, buttonPlane1, buttonPlane2, buttonPlane3, buttonPlane4, buttonPlane5helicopter, buttonShip0, buttonShip1, buttonSleight, buttonTrain0, buttonTrain1SteamLocomotive, buttonWalk0, buttonWalk1, buttonWalk2, buttonWalk3, buttonAnimal0, buttonAnimal1, buttonAnimal2, buttonAnimal3, buttonAnimal4, buttonAnimal5, buttonAnimal6, buttonAnimal7, buttonAnimal8, buttonAnimal9);
    }
    // This line is reached only through a break. getResourceName renders the failed ID as
    // package:id/entry, for example ending in id/buttonBike0 when the third lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as NullPointerException with the fixed prefix and the resource name, and
    // no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
