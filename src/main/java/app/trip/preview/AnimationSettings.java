/*
 * Holds a mutable set of preview animation parameters with default values. Every field is public,
 * and each final getter and setter reads or writes it directly, with no range or order checks.
 */
package app.trip.preview;

public final class AnimationSettings {

    /**
     * Start and end scale share the default 0.5, so an untouched instance has no change in scale
     * between them.
     */
    public float startScale = 0.5F;
    public float endScale = 0.5F;
    /**
     * Both indices default to 0, and nothing here keeps startIndex at or below endIndex.
     */
    public int endIndex = 0;
    public int startIndex = 0;
    public boolean enabled = true;
    public float speedFactor = 1.0F;
    /**
     * Defaults to 100; a setter call stores zero or a negative count unchanged.
     */
    public int sampleCount = 100;

    public AnimationSettings() {
    }


    public final float getStartScale() {
        return startScale;
    }


    public final void setStartScale(float startScale) {
        this.startScale = startScale;
    }


    public final float getEndScale() {
        return endScale;
    }



    public final void setEndScale(float endScale) {
        this.endScale = endScale;
    }

    public final int getEndIndex() {
        return endIndex;
    }


    public final void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }



    public final int getStartIndex() {
        return startIndex;
    }



    public final void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final float getSpeedFactor() {
        return this.speedFactor;
    }

    public final void setSpeedFactor(float speedFactor) {
        this.speedFactor = speedFactor;
    }

    public final int getSampleCount() {
        return this.sampleCount;
    }

    public final void setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
    }

}
