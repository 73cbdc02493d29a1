/*
 * Fills every BaseState field with the high blood pressure preset. It sets seven vec3 core colours
 * with seven radii, a radiance colour, particle tuning, a string resource id and three sound asset
 * paths. Of the state weights, only stateBloodPressureMax is 1. morph, coreMorph and
 * particlesCount keep the BaseState defaults.
 */
package de.dalvezo.adevital.views.avi.appearance.states;

import de.dalvezo.adevital.R;

public class HighBloodPressureState extends BaseState {

    public HighBloodPressureState() {
        // Seven rows, matching the seven radii below, which rise from 0.03 to 0.99. The last row,
        // vec3(255, 0, 120), becomes about (1.0, 0.0, 0.47).
        coreColors = new float[][]{
                vec3(240d, 98d, 71d),
                vec3(178d, 64d, 96d),
                vec3(159d, 41d, 66d),

                vec3(220d, 26d, 85d),

                vec3(226d, 81d, 111d),
                vec3(233d, 84d, 116d),
                vec3(255d, 0d, 120d),
        };

        coreRadius = new float[]{
                0.03f, 0.15f, 0.26f, 0.60f, 0.79f, 0.9f, 0.99f
        };

        radianceColor = vec3(255d, 188d, 216d);

        stateActivityMin = 0f;
        stateBloodPressureMax = 1f;
        stateBloodPressureMin = 0f;
        stateNormal = 0f;
        statePulseMax = 0f;
        stateSleepMax = 0f;
        stateSleepMin = 0f;
        stateWeightMax = 0f;
        stateWeightMin = 0f;

        reflectionOpacity = 0.35f;

        radianceIntense = 1.5f;
        radiancePower = 0.5f;

        particlesBaseLoopWidth = 0.1f;
        particlesBaseOpacity = 0.7f;
        particlesBasePulseCount = 1f;
        particleSpeed = 0.8f;
        particlesRandomLoopWidth = 0.4f;
        particlesRandomPulseCount = 4f;
        particlesMaxPulseOpacity = 1f;
        particlesMinPulseOpacity = 0.4f;
        particlesRandomOpacity = 0.9f;
        particlesBaseRange = 0.1f;
        particlesRandomRange = 0.4f;
        particlesRandomSize = 0.7f;
        particlesBaseSize = 0.3f;

        stateDescription = R.string.avi_state_blood_pressure_high;
        // This preset sets 1 here, whereas HighPulseState sets 0.
        pulseAnimation = 1f;

        // These are relative asset paths for the theme and the transitions in and out.
        pathToThemeAsset = "themes/pressure_high.ogg";
        assetSoundTransitionIn = "transition_sounds/pressure_high_in.ogg";
        assetSoundTransitionOut = "transition_sounds/pressure_high_out.ogg";
    }
}
