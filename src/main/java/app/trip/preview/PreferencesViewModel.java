/*
 * Exposes loading state, map readiness and three playback preferences to observers as read-only
 * StateFlows, each backed by a MutableStateFlow that only this class's setters write. Loading and
 * map readiness start false and live only in memory. Auto-play, hints and speed are seeded from
 * SharedPreferencesManager when the view model is built, and their setters update the flow first
 * and the stored value second. Style is stored but carried by no flow.
 */
package app.trip.preview;

import androidx.lifecycle.ViewModel;

import com.torreza.mytravel.SharedPreferencesManager;

import javax.inject.Inject;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PreferencesViewModel extends ViewModel {
    public final SharedPreferencesManager preferences;
    public final MutableStateFlow<Boolean> loading;
    public final StateFlow<Boolean> loadingFlow;
    public final MutableStateFlow<Boolean> mapReady;
    public final StateFlow<Boolean> mapReadyFlow;


    /**
     * These are read from preferences once in the constructor, so a stored value changed elsewhere
     * afterwards does not reach these flows.
     */
    public MutableStateFlow<Boolean> autoPlay;
    public StateFlow<Boolean> autoPlayFlow;
    public MutableStateFlow<Boolean> hints;
    public StateFlow<Boolean> hintsFlow;
    public MutableStateFlow<Integer> speed;
    public StateFlow<Integer> speedFlow;

    @Inject
    public PreferencesViewModel(SharedPreferencesManager sharedPref) {
        this.preferences = sharedPref;
        this.loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // asStateFlow gives a read-only view of the same state, so collectors see updates but
        // cannot set the value.
        this.loadingFlow = FlowKt.asStateFlow(this.loading);
        this.mapReady = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.mapReadyFlow = FlowKt.asStateFlow(this.mapReady);
        this.autoPlay = StateFlowKt.MutableStateFlow(this.preferences.isAutoPlay());
        this.autoPlayFlow = FlowKt.asStateFlow(autoPlay);
        this.hints = StateFlowKt.MutableStateFlow(this.preferences.isHintsEnabled());
        this.hintsFlow = FlowKt.asStateFlow(hints);
        this.speed = StateFlowKt.MutableStateFlow(this.preferences.getSpeed());
        this.speedFlow = FlowKt.asStateFlow(speed);
    }

    public final StateFlow<Boolean> getLoadingFlow() {
        return this.loadingFlow;
    }

    public final StateFlow<Integer> getSpeedFlow() {
        return this.speedFlow;
    }

    public final StateFlow<Boolean> getMapReadyFlow() {
        return this.mapReadyFlow;
    }

    public final StateFlow<Boolean> getHintsFlow() {
        return this.hintsFlow;
    }

    public final StateFlow<Boolean> getAutoPlayFlow() {
        return this.autoPlayFlow;
    }

    /**
     * A stored style of 2 becomes (2 + 1) % 3 = 0. No flow is updated, so collectors of this view
     * model are not told of the change.
     */
    public final void cycleStyle() {
        // steps through the three stored styles
        preferences.setStyle((preferences.getStyle() + 1) % 3);
    }

    public final void setMapReady(boolean ready) {
        mapReady.setValue(ready);
    }

    public final void setLoading(boolean loading) {
        this.loading.setValue(loading);
    }

    /**
     * The flow is set first so collectors see the new speed at once; saving it means the next view
     * model starts from it.
     */
    public final void setSpeed(int value) {
        speed.setValue(value);
        preferences.setSpeed(value);
    }

    public final void setHints(boolean enabled) {
        hints.setValue(enabled);
        preferences.setHintsEnabled(enabled);
    }

    public final void setAutoPlay(boolean enabled) {
        autoPlay.setValue(enabled);
        preferences.setAutoPlay(enabled);
    }


}
