/*
 * Builds a state between two others by linear interpolation, with weightB taken as b's share. The
 * constructor first mixes the core colour and radius arrays through mixArrayVec3 and mix1D, which
 * reject mismatched lengths or a weight outside 0..1. It then mixes every scalar field through
 * mixValues, stores the caller's description, and picks transition sounds from the first state
 * weight that reaches 0.5.
 */
package de.dalvezo.adevital.views.avi.appearance.states;

import android.support.annotation.StringRes;

import java.lang.reflect.Array;

public class MixState extends BaseState {

    /**
     * Reads the scalar fields of a and b through their getters, except for b.statePulseMax, which
     * is read directly. It assumes both states have fully populated arrays.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public MixState(BaseState a, BaseState b, float weightB, @StringRes int stateDescription) {
        // The array mixes run first, so an illegal weight or length mismatch throws before any
        // scalar field is written.
        coreColors = mixArrayVec3(a.coreColors, b.coreColors, weightB);
        coreRadius = mix1D(a.coreRadius, b.coreRadius, weightB);
        radianceColor = mix1D(a.radianceColor, b.radianceColor, weightB);
        stateActivityMin = mixValues(a.getStateActivityMin(), b.getStateActivityMin(), weightB);
        stateBloodPressureMax = mixValues(a.getStateBloodPressureMax(), b.getStateBloodPressureMax(), weightB);
        stateBloodPressureMin = mixValues(a.getStateBloodPressureMin(), b.getStateBloodPressureMin(), weightB);
        stateNormal = mixValues(a.getStateNormal(), b.getStateNormal(), weightB);
        statePulseMax = mixValues(a.getStatePulseMax(), b.statePulseMax, weightB);
        stateSleepMax = mixValues(a.getStateSleepMax(), b.getStateSleepMax(), weightB);
        stateSleepMin = mixValues(a.getStateSleepMin(), b.getStateSleepMin(), weightB);
        stateWeightMax = mixValues(a.getStateWeightMax(), b.getStateWeightMax(), weightB);
        stateWeightMin = mixValues(a.getStateWeightMin(), b.getStateWeightMin(), weightB);

        // Scalar mix
        reflectionOpacity = mixValues(a.getReflectionOpacity(), b.getReflectionOpacity(), weightB);
        radianceIntense = mixValues(a.getRadianceIntense(), b.getRadianceIntense(), weightB);
        radiancePower = mixValues(a.getRadiancePower(), b.getRadiancePower(), weightB);

        particlesBaseLoopWidth = mixValues(a.getParticlesBaseLoopWidth(), b.getParticlesBaseLoopWidth(), weightB);
        particlesBaseOpacity = mixValues(a.getParticlesBaseOpacity(), b.getParticlesBaseOpacity(), weightB);
        particlesBasePulseCount = mixValues(a.getParticlesBasePulseCount(), b.getParticlesBasePulseCount(), weightB);
        particleSpeed = mixValues(a.getParticleSpeed(), b.getParticleSpeed(), weightB);

        particlesRandomLoopWidth = mixValues(a.getParticlesRandomLoopWidth(), b.getParticlesRandomLoopWidth(), weightB);
        particlesRandomPulseCount = mixValues(a.getParticlesRandomPulseCount(), b.getParticlesRandomPulseCount(), weightB);

        particlesMaxPulseOpacity = mixValues(a.getParticlesMaxPulseOpacity(), b.getParticlesMaxPulseOpacity(), weightB);
        particlesMinPulseOpacity = mixValues(a.getParticlesMinPulseOpacity(), b.getParticlesMinPulseOpacity(), weightB);
        particlesRandomOpacity = mixValues(a.getParticlesRandomOpacity(), b.getParticlesRandomOpacity(), weightB);
        particlesBaseRange = mixValues(a.getParticlesBaseRange(), b.getParticlesBaseRange(), weightB);
        particlesRandomRange = mixValues(a.getParticlesRandomRange(), b.getParticlesRandomRange(), weightB);
        particlesRandomSize = mixValues(a.getParticlesRandomSize(), b.getParticlesRandomSize(), weightB);
        particlesBaseSize = mixValues(a.getParticlesBaseSize(), b.getParticlesBaseSize(), weightB);
        // pulseAnimation is blended like the other scalars, so it can become fractional, for
        // example 0.5 halfway between 0 and 1.
        pulseAnimation = mixValues(a.getPulseAnimation(), b.getPulseAnimation(), weightB);
        morph = mixValues(a.getMorph(), b.getMorph(), weightB);
        coreMorph = mixValues(a.getCoreMorph(), b.getCoreMorph(), weightB);
        // The cast truncates toward zero. For example, 100 and 101 at weight 0.3 give 100.3, which
        // becomes 100.
        particlesCount = (int) mixValues(a.getParticlesCount(), b.getParticlesCount(), weightB);

        // this is needed here because the parameter shadows the inherited field.
        this.stateDescription = stateDescription;

        // The order of this chain decides ties. Mixing HighWeightState with LowSleepState at
        // weight 0.6 gives stateWeightMax 0.4 and stateSleepMin 0.6, so the sleep_short sounds
        // apply. At weight 0.5 both weights equal 0.5, and weight_high wins because it is tested
        // first. No branch checks stateNormal, so if no weight reaches 0.5 the transition fields
        // are left as they were.
        if (stateWeightMax >= 0.5) {
            assetSoundTransitionIn = "transition_sounds/weight_high_in.ogg";
            assetSoundTransitionOut = "transition_sounds/weight_high_out.ogg";
        } else if (stateWeightMin >= 0.5) {
            assetSoundTransitionIn = "transition_sounds/weight_low_in.ogg";
            assetSoundTransitionOut = "transition_sounds/weight_low_out.ogg";
        } else if (stateBloodPressureMax >= 0.5) {
            assetSoundTransitionIn = "transition_sounds/pressure_high_in.ogg";
            assetSoundTransitionOut = "transition_sounds/pressure_high_out.ogg";
        } else if (stateBloodPressureMin >= 0.5) {
            assetSoundTransitionIn = "transition_sounds/pressure_low_in.ogg";
            assetSoundTransitionOut = "transition_sounds/pressure_low_out.ogg";
        } else if (stateSleepMax >= 0.5) {
            assetSoundTransitionIn = "transition_sounds/sleep_long_in.ogg";
            assetSoundTransitionOut = "transition_sounds/sleep_long_out.ogg";
        } else if (stateSleepMin >= 0.5) {
            assetSoundTransitionIn = "transition_sounds/sleep_short_in.ogg";
            assetSoundTransitionOut = "transition_sounds/sleep_short_out.ogg";
        } else if (statePulseMax >= 0.5) {
            assetSoundTransitionIn = "transition_sounds/pulse_high_in.ogg";
            assetSoundTransitionOut = "transition_sounds/pulse_high_out.ogg";
        } else if (stateActivityMin >= 0.5) {
            assetSoundTransitionIn = "transition_sounds/activity_low_in.ogg";
            assetSoundTransitionOut = "transition_sounds/activity_low_out.ogg";
        }
    }

    /**
     * Interpolates element by element into a new array of a's length. It throws
     * IllegalArgumentException when the lengths differ or weightB falls outside 0..1; the end
     * points 0 and 1 are allowed.
     */
    static float[] mix1D(float[] a, float[] b, float weightB) {
        if ((a.length != b.length) || (weightB > 1) || (weightB < 0)) {
            throw new IllegalArgumentException("illegal mix");
        }

        float[] res = new float[a.length];
        for (int i = 0; i < res.length; i++) {
            res[i] = mixValues(a[i], b[i], weightB);
        }
        return res;
    }

    /**
     * Mixes arrays of colour vectors row by row. Only the outer lengths are compared here; a
     * mismatched inner row makes the call to mix1D throw. An empty a fails at a[0] with an index
     * exception.
     */
    static float[][] mixArrayVec3(float[][] a, float[][] b, float weightB) {
        if ((a.length != b.length) || (weightB > 1) || (weightB < 0)) {
            throw new IllegalArgumentException("illegal mix");
        }
        // The result is allocated with a's row width, but each row is then replaced by the array
        // that mix1D returns.
        int[] dims = new int[]{a.length, a[0].length};
        float[][] res = (float[][]) Array.newInstance(float.class, dims);
        for (int i = 0; i < res.length; i++) {
            res[i] = mix1D(a[i], b[i], weightB);
        }
        return res;
    }

    /**
     * This is plain linear interpolation. Weight 0 returns a, and weight 1 returns b. For example,
     * a = 0.35, b = 0.5 and weight 0.2 give 0.8 × 0.35 + 0.2 × 0.5 = 0.38. There is no range check
     * here; callers rely on the earlier array checks.
     */
    static float mixValues(float a, float b, float weightB) {
        return (1 - weightB) * a + b * weightB;
    }

}
