/*
 * Opens the location features screen by saving a two-point trip and pressing play from the map,
 * then checks that the radio buttons and the pager stay in step, that a chosen model is stored,
 * shown and marked by a foreground that a new screen keeps, and which view holder each page type
 * gets.
 */
package pager;

import static org.junit.Assert.*;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.torreza.mytravel.R;
import com.torreza.mytravel.Screens;
import com.torreza.mytravel.SharedPreferencesManager;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationFeaturesTest {
  private final SharedPreferencesManager prefs = new SharedPreferencesManager(RuntimeEnvironment.getApplication());

  private Screens open() {
    prefs.saveTravelPoints(Screens.points(38.7, -9.1, 40.4, -3.7));
    Screens screens = new Screens();
    screens.click(R.id.buttonPlay);
    assertEquals(R.id.locationFeaturesFragment, screens.destination());
    return screens;
  }

  @Test
  public void theRadioButtonsSwitchPages() {
    try (Screens screens = open()) {
      ViewPager2 pager = screens.view(R.id.viewPager2);
      assertEquals(0, pager.getCurrentItem());
      screens.click(R.id.radioAnnotation);
      // radioAnnotation opens page 2 and radioEffect page 1, and setting page 0 in code checks
      // radioModel in turn.
      assertEquals(2, pager.getCurrentItem());
      assertNotNull(screens.view(R.id.buttonEmojis));
      screens.click(R.id.radioEffect);
      assertEquals(1, pager.getCurrentItem());
      pager.setCurrentItem(0, false);
      assertTrue(screens.<RadioButton>view(R.id.radioModel).isChecked());
    }
  }

  @Test
  public void aChosenModelIsStoredShownAndMarkedDone() {
    try (Screens screens = open()) {
      assertNull(screens.<ImageButton>view(R.id.buttonCar3).getForeground());
      screens.click(R.id.buttonCar3);
      // The button's own id is what is stored as feature 0.
      assertEquals(R.id.buttonCar3, prefs.getFeature(0));
      assertNotNull("marked done after the rebind", screens.<ImageButton>view(R.id.buttonCar3).getForeground());
      assertNull(screens.<ImageButton>view(R.id.buttonShip0).getForeground());
      assertEquals("Car3", screens.<ImageView>view(R.id.ivCar).getContentDescription());
    }
    // A second activity over the same preferences still marks Car3, so the mark is read back from
    // storage.
    try (Screens screens = open()) {
      assertNotNull("still done on a new screen", screens.<ImageButton>view(R.id.buttonCar3).getForeground());
    }
  }

  @Test
  public void unknownPageTypesShowTheModels() {
    PagerAdapter adapter = new PagerAdapter(id -> Unit.INSTANCE);
    FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    // Type 7, neither 1 nor 2, still gets a ModelViewHolder, the models page.
    assertTrue(adapter.onCreateViewHolder(parent, 7) instanceof ModelViewHolder);
    assertTrue(adapter.onCreateViewHolder(parent, 1) instanceof EffectViewHolder);
    assertTrue(adapter.onCreateViewHolder(parent, 2) instanceof AnnotationViewHolder);
  }
}
