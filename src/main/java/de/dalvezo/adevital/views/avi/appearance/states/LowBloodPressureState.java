/*
 * Sets up the low-blood-pressure appearance in BaseState fields: a seven-step pink core gradient,
 * a radiance colour, particle settings, a description string and sound paths. Only
 * stateBloodPressureMin is 1.0 among the state weights. It is also the only state in this document
 * with pulseAnimation set to 1.
 */
package de.dalvezo.adevital.views.avi.appearance.states;

import de.dalvezo.adevital.R;

public class LowBloodPressureState extends BaseState {

    public LowBloodPressureState() {
        coreColors = new float[][]{
                vec3(164, 169, 234),
                vec3(183, 149, 222),
                vec3(252, 200, 217),
                vec3(234, 160, 195),
                vec3(238, 159, 207),
                vec3(219, 139, 180),
                vec3(240, 138, 198)
        };
        // The radii start smaller than in the other states, at 0.01 and 0.08, and end at 1.0. Keep
        // seven entries, index-aligned with coreColors, for MixState.
        coreRadius = new float[]{0.01f, 0.08f, 0.27f, 0.7f, 0.8f, 0.9f, 1.0f};
        radianceColor = vec3(250, 221, 243);
        stateActivityMin = 0.0f;
        stateBloodPressureMax = 0.0f;
        stateBloodPressureMin = 1.0f;
        stateNormal = 0.0f;
        statePulseMax = 0.0f;
        stateSleepMax = 0.0f;
        stateSleepMin = 0.0f;
        stateWeightMax = 0.0f;
        stateWeightMin = 0.0f;

        reflectionOpacity = 0.35f;
        radianceIntense = 1.5f;
        radiancePower = 0.5f;

        particlesBaseSize = 0.3f;
        particlesRandomSize = 0.7f;
        particlesBaseRange = 0.1f;
        particlesRandomRange = 0.3f;
        particlesBaseLoopWidth = 0.1f;
        particlesRandomLoopWidth = 0.4f;
        particlesBaseOpacity = 0.3f;
        particlesRandomOpacity = 0.5f;
        particlesMinPulseOpacity = 0.4f;
        particlesMaxPulseOpacity = 1.0f;
        particlesBasePulseCount = 1.0f;
        particlesRandomPulseCount = 4;
        particleSpeed = 0.1f;

        stateDescription = R.string.avi_state_blood_pressure_low;

        // MixState interpolates this flag like any scalar, so a blend with a state that has 0
        // gives fractional values: 0.5 at weight 0.5, 0.25 at weight 0.75.
        pulseAnimation = 1;

        pathToThemeAsset = "themes/pressure_low.ogg";
        assetSoundTransitionIn = "transition_sounds/pressure_low_in.ogg";
        assetSoundTransitionOut = "transition_sounds/pressure_low_out.ogg";
    }

}
