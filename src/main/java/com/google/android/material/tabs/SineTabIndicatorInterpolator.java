/*
 * Moves a tab indicator between two tabs. The edge in the direction of travel eases out (fast
 * start) and the trailing edge eases in (slow start), so the indicator stretches and then shrinks
 * as it moves.
 */
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

public class SineTabIndicatorInterpolator extends TabIndicatorInterpolator {

  public static float easeInSine(@FloatRange(from = 0.0, to = 1.0) float input) {
    // Maps 0 to 0 and 1 to 1, slow at the start; 0.5 gives about 0.293.
    return (float) (1.0 - Math.cos((input * Math.PI) / 2.0));
  }

  public static float easeOutSine(@FloatRange(from = 0.0, to = 1.0) float input) {
    // Maps 0 to 0 and 1 to 1, fast at the start; 0.5 gives about 0.707.
    return (float) Math.sin((input * Math.PI) / 2.0);
  }

  @Override
  public void updateIndicatorForOffset(
      TabLayout tabLayout,
      View startTitle,
      View endTitle,
      float fraction,
      @NonNull Drawable indicator) {
    RectF startIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTitle);
    RectF endIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTitle);
    float leftFraction;
    float rightFraction;
    // Moving right, the right edge leads, so it gets ease-out; moving left, the roles swap.
    if (startIndicator.left < endIndicator.left) {
      leftFraction = easeInSine(fraction);
      rightFraction = easeOutSine(fraction);
    } else {
      leftFraction = easeOutSine(fraction);
      rightFraction = easeInSine(fraction);
    }

    // Moving right from left 0 and right 50 to left 100 and right 150 at fraction 0.5, the left
    // edge lands near 29 and the right near 121. The casts drop fractional pixels, and top and
    // bottom are kept.
    indicator.setBounds(
        AnimationUtils.lerp((int) startIndicator.left, (int) endIndicator.left, leftFraction),
        indicator.getBounds().top,
        AnimationUtils.lerp((int) startIndicator.right, (int) endIndicator.right, rightFraction),
        indicator.getBounds().bottom);
  }
}
