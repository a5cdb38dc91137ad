/*
 * Checks small library pieces in isolation: a live read-only list view, span replacement,
 * spherical-geometry helpers, title-casing of a char, exception suppression, a per-app flag
 * registry, ExoPlayer extractor wrappers that shift byte positions by an offset, and a tab
 * indicator interpolator. Each test builds its own inputs and shares no state with the others.
 * Robolectric supplies the Android text, view and resource classes that several of them use.
 */
package app;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ContextThemeWrapper;
import android.view.View;


import app.collections.wrap.UnmodifiableListWrapper;
import app.extractor.offset.OffsetExtractorInput;
import app.extractor.offset.OffsetExtractorOutput;
import app.gatekeeper.GateKeeper;
import app.gatekeeper.GateKeeperRegistry;
import app.geo.math.GeoMath;
import app.kotlin.suppress.ThrowableSuppressionImpl;
import app.text.spans.SpanUtils;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.material.tabs.SineTabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

  @Test
  public void unmodifiableListWrapperFollowsItsSourceAndRefusesWrites() {
    List<String> source = new ArrayList<>(Arrays.asList("a", "b"));
    UnmodifiableListWrapper<String> view = UnmodifiableListWrapper.of(source);
    // The source changes after it is wrapped and the view still shows "c", so the wrapper reads
    // through to the list rather than copying it.
    source.add("c");
    assertEquals(Arrays.asList("a", "b", "c"), view);
    // Both add and set throw, so writes are refused whether they grow the list or replace an
    // element.
    assertThrows(UnsupportedOperationException.class, () -> view.add("d"));
    assertThrows(UnsupportedOperationException.class, () -> view.set(0, "z"));
  }

  @Test
  public void replaceSpanRemovesOnlyTheSameSpanAtTheSamePlace() {
    SpannableString text = new SpannableString("hello world");
    StyleSpan old = new StyleSpan(1);
    StyleSpan elsewhere = new StyleSpan(1);
    // Two spans of the same style are set; only this one, at 0 to 5, lies exactly where the
    // replacement goes.
    text.setSpan(old, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    text.setSpan(elsewhere, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    StyleSpan replacement = new StyleSpan(2);
    // replaceSpan removes the span found at exactly 0 to 5 and sets the replacement there. The
    // span at 0 to 4 ends elsewhere, so it is kept.
    SpanUtils.replaceSpan(text, replacement, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    List<StyleSpan> spans = Arrays.asList(text.getSpans(0, 11, StyleSpan.class));
    assertFalse(spans.contains(old));
    assertTrue(spans.contains(elsewhere));
    assertTrue(spans.contains(replacement));
  }

  @Test
  public void geoMath() {
    // Worked values: haversine of pi is 1, the square of sin(pi / 2).
    assertEquals(1.0, GeoMath.haversine(Math.PI), 1e-12);
    assertEquals(0.5, GeoMath.archHaversine(1), 1e-12);
    // 190 lies 10 past 180, so wrapping into -180 to 180 gives -170.
    assertEquals(-170, GeoMath.wrapToRange(190, -180, 180), 1e-12);
    // floorMod takes the floor-based remainder, so -30 becomes 330 and not -30.
    assertEquals(330, GeoMath.floorMod(-30, 360), 1e-12);
    assertEquals(2, GeoMath.clamp(5, 0, 2), 0);
    // mercatorLatitude undoes mercatorY, so the round trip returns 0.7 to within 1e-12.
    assertEquals(0.7, GeoMath.mercatorLatitude(GeoMath.mercatorY(0.7)), 1e-12);
  }

  @Test
  public void titleCaseOfAChar() {
    // Title case is not always upper case and can be longer than one char. Sharp s gives two
    // letters, the dz digraph gives its mixed-case form, and one char below gives two chars.
    assertEquals("Ss", kotlin.text.CharTitleCase.titlecase('ß'));
    assertEquals("ǅ", kotlin.text.CharTitleCase.titlecase('ǆ'));
    assertEquals("\u02BCN", kotlin.text.CharTitleCase.titlecase('\u0149'));
    assertEquals("A", kotlin.text.CharTitleCase.titlecase('a'));
  }

  @Test
  public void throwableSuppressionAddsTheSuppressedException() {
    Throwable cause = new RuntimeException("cause");
    Throwable other = new IllegalStateException("other");
    // addSuppressed attaches other to cause, so cause reports exactly that one suppressed
    // exception.
    new ThrowableSuppressionImpl().addSuppressed(cause, other);
    assertArrayEquals(new Throwable[] {other}, cause.getSuppressed());
  }

  @Test
  public void gateKeepersPerApp() {
    GateKeeperRegistry registry = new GateKeeperRegistry();
    assertNull(registry.getGateKeepers("app"));
    // Two entries share the name "a". The later one, with false, replaces the earlier one, which
    // leaves two flags.
    registry.setGateKeepers("app", Arrays.asList(
        new GateKeeper("a", true), new GateKeeper("b", false), new GateKeeper("a", false)));
    List<GateKeeper> flags = registry.getGateKeepers("app");
    assertEquals(2, flags.size());
    assertTrue(flags.contains(new GateKeeper("a", false)));
    assertFalse(flags.contains(new GateKeeper("a", true)));
    // Apps are kept apart: "other" stays null until it is set, and setting it to an empty list
    // gives an empty list, not null.
    assertNull(registry.getGateKeepers("other"));
    registry.setGateKeepers("other", new ArrayList<>());
    assertTrue(registry.getGateKeepers("other").isEmpty());
  }

  @Test
  public void offsetExtractorInputShiftsPositions() {
    // The reader claims l bytes on every read. The input sits at position 1000 of a 5000-byte
    // stream.
    DefaultExtractorInput input = new DefaultExtractorInput((b, o, l) -> l, 1000, 5000);
    // An offset of 400 turns position 1000 into 600 and length 5000 into 4600.
    OffsetExtractorInput shifted = new OffsetExtractorInput(input, 400);
    assertEquals(600, shifted.getPosition());
    assertEquals(600, shifted.getPeekPosition());
    assertEquals(4600, shifted.getLength());
    // An offset past the current position 1000 would give a negative position, and the constructor
    // rejects it.
    assertThrows(IllegalArgumentException.class, () -> new OffsetExtractorInput(input, 1001));
  }

  @Test
  public void offsetExtractorOutputAddsTheOffsetToSeekPositions() {
    SeekMap[] received = new SeekMap[1];
    boolean[] ended = new boolean[1];
    // The delegate records what reaches it, so the test can see what the wrapper forwards.
    ExtractorOutput delegate = new ExtractorOutput() {
      @Override public TrackOutput track(int id, int type) { return null; }
      @Override public void endTracks() { ended[0] = true; }
      @Override public void seekMap(SeekMap seekMap) { received[0] = seekMap; }
    };
    OffsetExtractorOutput output = new OffsetExtractorOutput(1000, delegate);
    // An unseekable map with a duration of 5,000,000 us and a start position of 200.
    output.seekMap(new SeekMap.Unseekable(5_000_000, 200));
    output.endTracks();
    // Any time maps to the start: position 200 plus the offset 1000 gives 1200, at time 0. The
    // duration, the seekability and endTracks pass through unchanged.
    SeekMap.SeekPoints points = received[0].getSeekPoints(1234);
    assertEquals(1200, points.first.position);
    assertEquals(0, points.first.timeUs);
    assertEquals(5_000_000, received[0].getDurationUs());
    assertFalse(received[0].isSeekable());
    assertTrue(ended[0]);
  }

  @Test
  public void sineIndicatorStretchesBetweenTabs() {
    // TabLayout is built with a Material Components theme because Material widgets check for one
    // when they are created.
    TabLayout tabs = new TabLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents));
    View start = new View(tabs.getContext());
    start.layout(0, 0, 100, 10);
    View end = new View(tabs.getContext());
    // The start tab spans 0 to 100 and the end tab spans 200 to 300.
    end.layout(200, 0, 300, 10);
    ColorDrawable indicator = new ColorDrawable();
    // Top 5 and bottom 8 are set here; the interpolator moves only left and right, so top stays 5.
    indicator.setBounds(0, 5, 100, 8);
    new SineTabIndicatorInterpolator().updateIndicatorForOffset(tabs, start, end, 0.5f, indicator);
    // left eases in (0.29 of the way), right eases out (0.71 of the way)
    assertEquals(59, indicator.getBounds().left);
    assertEquals(241, indicator.getBounds().right);
    assertEquals(5, indicator.getBounds().top);
    // With the tabs passed in the other order, offset 0.5 still yields 59 and 241.
    new SineTabIndicatorInterpolator().updateIndicatorForOffset(tabs, end, start, 0.5f, indicator);
    assertEquals(59, indicator.getBounds().left);
    assertEquals(241, indicator.getBounds().right);
  }
}
