/*
 * Holds one visual preset as plain fields: seven core colour rows with seven radii, a radiance
 * colour with strength values, a reflection opacity, particle tuning values, per-metric state
 * weights, an Android string resource id and three asset path strings. Concrete presets assign the
 * protected fields in their own no-argument constructors. The copy constructor duplicates any
 * preset through its getters, and the setters let the copy be changed afterwards. vec3 turns 0–255
 * channel values into the 0–1 floats the colour arrays hold. equals and hashCode cover every
 * numeric field and the array contents.
 */
package de.dalvezo.adevital.views.avi.appearance.states;

import android.support.annotation.StringRes;

import java.util.Arrays;

public abstract class BaseState {

    /**
     * Per-metric state weights, all 0 by default; each shown preset sets exactly one of them to 1
     * and leaves the others at 0.
     */
    protected float stateNormal = 0f;
    protected float stateWeightMin = 0f;
    protected float stateWeightMax = 0f;
    protected float stateBloodPressureMin = 0f;
    protected float stateBloodPressureMax = 0f;
    protected float stateSleepMin = 0f;
    protected float stateSleepMax = 0f;
    protected float statePulseMax = 0f;
    protected float stateActivityMin = 0f;

    /**
     * Defaults for any preset that does not assign them; neither shown preset sets morph or
     * coreMorph, so both keep 0.025 and 0.03.
     */
    protected float morph = 0.025f;
    protected float coreMorph = 0.03f;

    /**
     * Both hold seven entries in every shown preset, and the copy constructor copies exactly seven
     * of each. Each colour row is an RGB triple in the 0–1 range. Both stay null after the
     * protected constructor until a subclass or setter assigns them, and their getters throw until
     * then.
     */
    protected float[][] coreColors;
    protected float[] coreRadius;

    protected float reflectionOpacity;

    /**
     * An RGB triple in the 0–1 range as built by vec3; null until assigned, like the core arrays.
     */
    protected float[] radianceColor;
    protected float radianceIntense;
    protected float radiancePower;

    protected float particlesBaseLoopWidth;
    protected float particlesBaseOpacity;
    protected float particlesBasePulseCount;
    protected float particleSpeed;
    protected float particlesRandomLoopWidth;
    protected float particlesRandomPulseCount;
    protected float particlesMaxPulseOpacity;
    protected float particlesMinPulseOpacity;
    protected float particlesRandomOpacity;
    protected float particlesBaseRange;
    protected float particlesRandomRange;
    protected float particlesRandomSize;
    protected float particlesBaseSize;

    /**
     * Neither shown preset assigns this, so both keep 128.
     */
    protected int particlesCount = 128;

    @StringRes
    protected int stateDescription;
    protected float pulseAnimation;

    /**
     * Start as empty strings, so the getters return an empty string rather than null for a state
     * that never assigns them.
     */
    protected String assetSoundTransitionIn = "";
    protected String assetSoundTransitionOut = "";
    protected String pathToThemeAsset = "";

    /**
     * Leaves every array null and every unassigned number at its default. Only subclasses can call
     * it, and they must assign coreColors, coreRadius and radianceColor before the state is copied
     * or its array getters are used.
     */
    protected BaseState() {
    }

    /**
     * Copies another state field by field through its public getters, so a subclass that overrides
     * a getter changes what gets copied. The array getters throw IllegalStateException when the
     * source arrays are null. Each arraycopy reads as many entries as the destination holds, so
     * the source needs at least seven colour rows, seven radii and three radiance components, or
     * an IndexOutOfBoundsException follows. Any extra entries are dropped.
     */
    public BaseState(BaseState state) {
        coreColors = new float[7][3];
        coreRadius = new float[7];
        radianceColor = new float[3];

        // Copying a float[][] copies row references, so the seven rows allocated above are
        // replaced by the source's own row arrays and stay shared with it. Writing into a colour
        // row therefore changes both states, while the radius and radiance arrays are separate
        // copies.
        System.arraycopy(state.getCoreColors(), 0, coreColors, 0, coreColors.length);
        System.arraycopy(state.getCoreRadius(), 0, coreRadius, 0, coreRadius.length);
        System.arraycopy(state.getRadianceColor(), 0, radianceColor, 0, radianceColor.length);

        stateActivityMin = state.getStateActivityMin();
        stateBloodPressureMax = state.getStateBloodPressureMax();
        stateBloodPressureMin = state.getStateBloodPressureMin();
        stateNormal = state.getStateNormal();
        statePulseMax = state.getStatePulseMax();
        stateSleepMax = state.getStateSleepMax();
        stateSleepMin = state.getStateSleepMin();
        stateWeightMax = state.getStateWeightMax();
        stateWeightMin = state.getStateWeightMin();

        coreMorph = state.getCoreMorph();

        morph = state.getMorph();

        reflectionOpacity = state.getReflectionOpacity();
        radianceIntense = state.getRadianceIntense();
        radiancePower = state.getRadiancePower();

        particlesBaseLoopWidth = state.getParticlesBaseLoopWidth();
        particlesBaseOpacity = state.getParticlesBaseOpacity();
        particlesBasePulseCount = state.getParticlesBasePulseCount();
        particleSpeed = state.getParticleSpeed();
        particlesRandomLoopWidth = state.getParticlesRandomLoopWidth();
        particlesRandomPulseCount = state.getParticlesRandomPulseCount();
        particlesMaxPulseOpacity = state.getParticlesMaxPulseOpacity();
        particlesMinPulseOpacity = state.getParticlesMinPulseOpacity();
        particlesRandomOpacity = state.getParticlesRandomOpacity();
        particlesBaseRange = state.getParticlesBaseRange();
        particlesRandomRange = state.getParticlesRandomRange();
        particlesRandomSize = state.getParticlesRandomSize();
        particlesBaseSize = state.getParticlesBaseSize();

        particlesCount = state.getParticlesCount();

        pulseAnimation = state.getPulseAnimation();

        stateDescription = state.getStateDescription();

        assetSoundTransitionIn = state.getAssetSoundTransitionIn();
        assetSoundTransitionOut = state.getAssetSoundTransitionOut();
        pathToThemeAsset = state.getPathToThemeAsset();
    }

    /**
     * This is the only setter for a non-numeric field. The asset strings have no setter, so only a
     * preset constructor or the copy constructor fixes them.
     */
    public void setStateDescription(@StringRes int stateDescription) {
        this.stateDescription = stateDescription;
    }

    /**
     * Builds a 0–1 RGB triple from three 0–255 channel values. Each value is cast to float and
     * then divided by 255, so vec3(255, 0, 120) gives about (1.0, 0.0, 0.4706). Any count other
     * than three throws IllegalArgumentException. Values outside 0–255 are not rejected and map
     * outside 0–1.
     */
    public static float[] vec3(double... val) {
        if (val.length != 3) {
            throw new IllegalArgumentException("vec3 should have exactly 3 components");
        }
        float[] vec3 = new float[3];
        for (int i = 0; i < vec3.length; i++) {
            vec3[i] = (float) val[i] / 255;
        }
        return vec3;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that writes into it changes this
     * state. Throws IllegalStateException while no preset or setter has assigned it.
     */
    public float[][] getCoreColors() {
        if (coreColors == null) {
            throw new IllegalStateException("not initialized");
        } else {
            return coreColors;
        }
    }

    /**
     * Works like getCoreColors: it returns the stored array, or throws IllegalStateException while
     * the array is null.
     */
    public float[] getCoreRadius() {
        if (coreRadius == null) {
            throw new IllegalStateException("not initialized");
        } else {
            return coreRadius;
        }
    }

    public float getStateNormal() {
        return stateNormal;
    }

    public float getStateWeightMin() {
        return stateWeightMin;
    }

    public float getStateWeightMax() {
        return stateWeightMax;
    }

    public float getStateBloodPressureMin() {
        return stateBloodPressureMin;
    }

    public float getStateBloodPressureMax() {
        return stateBloodPressureMax;
    }

    public float getStateSleepMin() {
        return stateSleepMin;
    }

    public float getStateSleepMax() {
        return stateSleepMax;
    }

    public float getStatePulseMax() {
        return statePulseMax;
    }

    public float getStateActivityMin() {
        return stateActivityMin;
    }

    /**
     * Works like getCoreColors: it returns the stored array, or throws IllegalStateException while
     * the array is null.
     */
    public float[] getRadianceColor() {
        if (radianceColor == null) {
            throw new IllegalStateException("Not initialized");
        }
        return radianceColor;
    }

    public float getReflectionOpacity() {
        return reflectionOpacity;
    }

    public float getRadianceIntense() {
        return radianceIntense;
    }

    public float getRadiancePower() {
        return radiancePower;
    }

    public float getMorph() {
        return morph;
    }

    public float getCoreMorph() {
        return coreMorph;
    }

    public int getParticlesCount() {
        return particlesCount;
    }

    public float getParticlesBaseSize() {
        return particlesBaseSize;
    }

    public float getParticlesRandomSize() {
        return particlesRandomSize;
    }

    public float getParticlesBaseRange() {
        return particlesBaseRange;
    }

    public float getParticlesRandomRange() {
        return particlesRandomRange;
    }

    public float getParticlesBaseLoopWidth() {
        return particlesBaseLoopWidth;
    }

    public float getParticlesRandomLoopWidth() {
        return particlesRandomLoopWidth;
    }

    public float getParticlesBaseOpacity() {
        return particlesBaseOpacity;
    }

    public float getParticlesRandomOpacity() {
        return particlesRandomOpacity;
    }

    public float getParticlesMinPulseOpacity() {
        return particlesMinPulseOpacity;
    }

    public float getParticlesMaxPulseOpacity() {
        return particlesMaxPulseOpacity;
    }

    public float getParticlesBasePulseCount() {
        return particlesBasePulseCount;
    }

    public float getParticlesRandomPulseCount() {
        return particlesRandomPulseCount;
    }

    public float getParticleSpeed() {
        return particleSpeed;
    }

    /**
     * Every numeric setter stores its value unchecked; no range is enforced anywhere in this
     * class.
     */
    public void setStateNormal(float stateNormal) {
        this.stateNormal = stateNormal;
    }

    public void setStateWeightMin(float stateWeightMin) {
        this.stateWeightMin = stateWeightMin;
    }

    public void setStateWeightMax(float stateWeightMax) {
        this.stateWeightMax = stateWeightMax;
    }

    public void setStateBloodPressureMin(float stateBloodPressureMin) {
        this.stateBloodPressureMin = stateBloodPressureMin;
    }

    public void setStateBloodPressureMax(float stateBloodPressureMax) {
        this.stateBloodPressureMax = stateBloodPressureMax;
    }

    public void setStateSleepMin(float stateSleepMin) {
        this.stateSleepMin = stateSleepMin;
    }

    public void setStateSleepMax(float stateSleepMax) {
        this.stateSleepMax = stateSleepMax;
    }

    public void setStatePulseMax(float statePulseMax) {
        this.statePulseMax = statePulseMax;
    }

    public void setStateActivityMin(float stateActivityMin) {
        this.stateActivityMin = stateActivityMin;
    }

    /**
     * Stores the caller's array without copying it or checking its size. An array shorter than
     * seven makes the copy constructor fail for any state copied from this one.
     */
    public void setCoreColors(float[][] coreColors) {
        this.coreColors = coreColors;
    }

    public void setCoreRadius(float[] coreRadius) {
        this.coreRadius = coreRadius;
    }

    /**
     * Stores the caller's array as it is. An array with fewer than three components makes later
     * copies of this state throw.
     */
    public void setRadianceColor(float[] radianceColor) {
        this.radianceColor = radianceColor;
    }

    public void setReflectionOpacity(float reflectionOpacity) {
        this.reflectionOpacity = reflectionOpacity;
    }

    public void setRadianceIntense(float radianceIntense) {
        this.radianceIntense = radianceIntense;
    }

    public void setRadiancePower(float radiancePower) {
        this.radiancePower = radiancePower;
    }

    public void setMorph(float morph) {
        this.morph = morph;
    }

    public void setCoreMorph(float coreMorph) {
        this.coreMorph = coreMorph;
    }

    /**
     * The value is taken as given; zero or negative counts are not rejected here.
     */
    public void setParticlesCount(int particlesCount) {
        this.particlesCount = particlesCount;
    }

    public void setParticlesBaseSize(float particlesBaseSize) {
        this.particlesBaseSize = particlesBaseSize;
    }

    public void setParticlesRandomSize(float particlesRandomSize) {
        this.particlesRandomSize = particlesRandomSize;
    }

    public void setParticlesBaseRange(float particlesBaseRange) {
        this.particlesBaseRange = particlesBaseRange;
    }

    public void setParticlesRandomRange(float particlesRandomRange) {
        this.particlesRandomRange = particlesRandomRange;
    }

    public void setParticlesBaseLoopWidth(float particlesBaseLoopWidth) {
        this.particlesBaseLoopWidth = particlesBaseLoopWidth;
    }

    public void setParticlesRandomLoopWidth(float particlesRandomLoopWidth) {
        this.particlesRandomLoopWidth = particlesRandomLoopWidth;
    }

    public void setParticlesBaseOpacity(float particlesBaseOpacity) {
        this.particlesBaseOpacity = particlesBaseOpacity;
    }

    public void setParticlesRandomOpacity(float particlesRandomOpacity) {
        this.particlesRandomOpacity = particlesRandomOpacity;
    }

    public void setParticlesMinPulseOpacity(float particlesMinPulseOpacity) {
        this.particlesMinPulseOpacity = particlesMinPulseOpacity;
    }

    public void setParticlesMaxPulseOpacity(float particlesMaxPulseOpacity) {
        this.particlesMaxPulseOpacity = particlesMaxPulseOpacity;
    }

    public void setParticlesBasePulseCount(float particlesBasePulseCount) {
        this.particlesBasePulseCount = particlesBasePulseCount;
    }

    public void setParticlesRandomPulseCount(float particlesRandomPulseCount) {
        this.particlesRandomPulseCount = particlesRandomPulseCount;
    }

    public void setParticleSpeed(float particleSpeed) {
        this.particleSpeed = particleSpeed;
    }

    public float getPulseAnimation() {
        return pulseAnimation;
    }

    public void setPulseAnimation(float pulseAnimation) {
        this.pulseAnimation = pulseAnimation;
    }

    public int getStateDescription() {
        return stateDescription;
    }

    /**
     * Requires the exact same runtime class, so presets of different classes are never equal, even
     * with identical values. Floats are compared with Float.compare, which treats NaN as equal to
     * NaN and 0.0f as different from -0.0f. The three asset strings take no part in equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseState baseState = (BaseState) o;

        if (Float.compare(baseState.stateNormal, stateNormal) != 0) return false;
        if (Float.compare(baseState.stateWeightMin, stateWeightMin) != 0) return false;
        if (Float.compare(baseState.stateWeightMax, stateWeightMax) != 0) return false;
        if (Float.compare(baseState.stateBloodPressureMin, stateBloodPressureMin) != 0) return false;
        if (Float.compare(baseState.stateBloodPressureMax, stateBloodPressureMax) != 0) return false;
        if (Float.compare(baseState.stateSleepMin, stateSleepMin) != 0) return false;
        if (Float.compare(baseState.stateSleepMax, stateSleepMax) != 0) return false;
        if (Float.compare(baseState.statePulseMax, statePulseMax) != 0) return false;
        if (Float.compare(baseState.stateActivityMin, stateActivityMin) != 0) return false;

        if (Float.compare(baseState.reflectionOpacity, reflectionOpacity) != 0) return false;
        if (Float.compare(baseState.radianceIntense, radianceIntense) != 0) return false;
        if (Float.compare(baseState.radiancePower, radiancePower) != 0) return false;

        if (Float.compare(baseState.morph, morph) != 0) return false;
        if (Float.compare(baseState.coreMorph, coreMorph) != 0) return false;

        // Integer fields need no special handling and are compared directly.
        if (particlesCount != baseState.particlesCount) return false;
        if (Float.compare(baseState.particlesBaseSize, particlesBaseSize) != 0) return false;
        if (Float.compare(baseState.particlesRandomSize, particlesRandomSize) != 0) return false;
        if (Float.compare(baseState.particlesBaseRange, particlesBaseRange) != 0) return false;
        if (Float.compare(baseState.particlesRandomRange, particlesRandomRange) != 0) return false;
        if (Float.compare(baseState.particlesBaseLoopWidth, particlesBaseLoopWidth) != 0) return false;
        if (Float.compare(baseState.particlesRandomLoopWidth, particlesRandomLoopWidth) != 0) return false;
        if (Float.compare(baseState.particlesBaseOpacity, particlesBaseOpacity) != 0) return false;
        if (Float.compare(baseState.particlesRandomOpacity, particlesRandomOpacity) != 0) return false;
        if (Float.compare(baseState.particlesMinPulseOpacity, particlesMinPulseOpacity) != 0) return false;
        if (Float.compare(baseState.particlesMaxPulseOpacity, particlesMaxPulseOpacity) != 0) return false;
        if (Float.compare(baseState.particlesBasePulseCount, particlesBasePulseCount) != 0) return false;
        if (Float.compare(baseState.particlesRandomPulseCount, particlesRandomPulseCount) != 0) return false;
        if (Float.compare(baseState.particleSpeed, particleSpeed) != 0) return false;
        if (Float.compare(baseState.pulseAnimation, pulseAnimation) != 0) return false;

        if (stateDescription != baseState.stateDescription) return false;
        // deepEquals compares each colour row element by element. Arrays.equals on the outer array
        // would compare only the row references, and copies made by the copy constructor would
        // then match only while they still shared rows.
        if (!Arrays.deepEquals(coreColors, baseState.coreColors)) return false;
        if (!Arrays.equals(coreRadius, baseState.coreRadius)) return false;
        return Arrays.equals(radianceColor, baseState.radianceColor);
    }

    /**
     * Folds the fields in a fixed order with the usual multiplier 31 and lets int overflow wrap. A
     * float field adds 0 when it equals zero numerically, which -0.0f also does, so 0.0f and -0.0f
     * hash alike even though equals tells them apart. Equal states still hash alike.
     * floatToIntBits maps every NaN to one bit pattern, which matches Float.compare. Like equals,
     * the hash leaves out the asset strings.
     */
    @Override
    public int hashCode() {
        int result = (stateNormal != +0.0f ? Float.floatToIntBits(stateNormal) : 0);
        result = 31 * result + (stateWeightMin != +0.0f ? Float.floatToIntBits(stateWeightMin) : 0);
        result = 31 * result + (stateWeightMax != +0.0f ? Float.floatToIntBits(stateWeightMax) : 0);
        result = 31 * result + (stateBloodPressureMin != +0.0f ? Float.floatToIntBits(stateBloodPressureMin) : 0);
        result = 31 * result + (stateBloodPressureMax != +0.0f ? Float.floatToIntBits(stateBloodPressureMax) : 0);
        result = 31 * result + (stateSleepMin != +0.0f ? Float.floatToIntBits(stateSleepMin) : 0);
        result = 31 * result + (stateSleepMax != +0.0f ? Float.floatToIntBits(stateSleepMax) : 0);
        result = 31 * result + (statePulseMax != +0.0f ? Float.floatToIntBits(statePulseMax) : 0);
        result = 31 * result + (stateActivityMin != +0.0f ? Float.floatToIntBits(stateActivityMin) : 0);
        // deepHashCode hashes the row contents, matching the deepEquals check in equals; a null
        // array adds 0.
        result = 31 * result + Arrays.deepHashCode(coreColors);
        result = 31 * result + Arrays.hashCode(coreRadius);
        result = 31 * result + Arrays.hashCode(radianceColor);
        result = 31 * result + (reflectionOpacity != +0.0f ? Float.floatToIntBits(reflectionOpacity) : 0);
        result = 31 * result + (radianceIntense != +0.0f ? Float.floatToIntBits(radianceIntense) : 0);
        result = 31 * result + (radiancePower != +0.0f ? Float.floatToIntBits(radiancePower) : 0);
        result = 31 * result + (morph != 0.0f ? Float.floatToIntBits(morph) : 0);
        result = 31 * result + (coreMorph != 0.0f ? Float.floatToIntBits(coreMorph) : 0);
        result = 31 * result + particlesCount;
        result = 31 * result + (particlesBaseSize != +0.0f ? Float.floatToIntBits(particlesBaseSize) : 0);
        result = 31 * result + (particlesRandomSize != +0.0f ? Float.floatToIntBits(particlesRandomSize) : 0);
        result = 31 * result + (particlesBaseRange != +0.0f ? Float.floatToIntBits(particlesBaseRange) : 0);
        result = 31 * result + (particlesRandomRange != +0.0f ? Float.floatToIntBits(particlesRandomRange) : 0);
        result = 31 * result + (particlesBaseLoopWidth != +0.0f ? Float.floatToIntBits(particlesBaseLoopWidth) : 0);
        result = 31 * result + (particlesRandomLoopWidth != +0.0f ? Float.floatToIntBits(particlesRandomLoopWidth) : 0);
        result = 31 * result + (particlesBaseOpacity != +0.0f ? Float.floatToIntBits(particlesBaseOpacity) : 0);
        result = 31 * result + (particlesRandomOpacity != +0.0f ? Float.floatToIntBits(particlesRandomOpacity) : 0);
        result = 31 * result + (particlesMinPulseOpacity != +0.0f ? Float.floatToIntBits(particlesMinPulseOpacity) : 0);
        result = 31 * result + (particlesMaxPulseOpacity != +0.0f ? Float.floatToIntBits(particlesMaxPulseOpacity) : 0);
        result = 31 * result + (particlesBasePulseCount != +0.0f ? Float.floatToIntBits(particlesBasePulseCount) : 0);
        result = 31 * result + (particlesRandomPulseCount != +0.0f ? Float.floatToIntBits(particlesRandomPulseCount) : 0);
        result = 31 * result + (particleSpeed != +0.0f ? Float.floatToIntBits(particleSpeed) : 0);
        result = 31 * result + (pulseAnimation != +0.0f ? Float.floatToIntBits(pulseAnimation) : 0);
        // The resource id is added as a plain int after all float and array fields.
        result = 31 * result + stateDescription;
        return result;
    }

    /**
     * Returns the preset's path, or an empty string when the preset assigned none.
     */
    public String getAssetSoundTransitionIn() {
        return assetSoundTransitionIn;
    }

    public String getAssetSoundTransitionOut() {
        return assetSoundTransitionOut;
    }

    /**
     * Returns the preset's theme asset path, or an empty string when the preset assigned none.
     */
    public String getPathToThemeAsset() {
        return pathToThemeAsset;
    }
}
