/*
 * Inflates layouts through four generated view binding classes and checks that each binding finds
 * its views, and that binding a layout without a required view throws. The parent is passed with
 * attachToRoot false, so it only supplies layout parameters and the inflated view stays detached.
 */
package com.torreza.mytravel.databinding;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.torreza.mytravel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnusedLayoutsTest {
  private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
  private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

  @Test
  public void theBindingsFindEveryViewInTheirLayouts() {
    HintFragmentBinding hint = HintFragmentBinding.bind(inflater.inflate(R.layout.hint_fragment, parent, false));
    assertNotNull(hint.ivHint);
    OnboardingItemBinding onboarding = OnboardingItemBinding.inflate(inflater, parent, false);
    assertEquals("Next", onboarding.buttonNext.getText().toString());
    assertNotNull(QueryListItemBinding.inflate(inflater, parent, false).tvAddress);
    RatesRecyclerItemBinding rates = RatesRecyclerItemBinding.inflate(inflater, parent, false);
    assertNotNull(rates.ivRateStars.getDrawable());
  }

  @Test
  public void aLayoutWithoutARequiredViewIsRefused() {
    // rates_recycler_item has no buttonNext, so bind throws a NullPointerException whose message
    // ends with that view's resource name.
    NullPointerException error = assertThrows(NullPointerException.class,
        () -> OnboardingItemBinding.bind(inflater.inflate(R.layout.rates_recycler_item, parent, false)));
    assertTrue(error.getMessage().startsWith("Missing required view with ID: "));
    assertTrue(error.getMessage().endsWith("buttonNext"));
  }
}
