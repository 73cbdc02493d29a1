/*
 * Fills every BaseState field with the high pulse preset. It sets seven vec3 core colours with
 * seven radii, a radiance colour, particle tuning, a string resource id and three sound asset
 * paths. Of the state weights, only statePulseMax is 1. morph, coreMorph and particlesCount keep
 * the BaseState defaults.
 */
package de.dalvezo.adevital.views.avi.appearance.states;

import de.dalvezo.adevital.R;

public class HighPulseState extends BaseState {

    public HighPulseState() {
        coreColors = new float[][]{
                vec3(59d, 202d, 167d),
                vec3(199d, 119d, 155d),
                vec3(255d, 238d, 96d),

                vec3(247d, 118d, 32d),

                vec3(235d, 104d, 72d),
                vec3(250d, 101d, 69d),
                vec3(255d, 104d, 101d),
        };

        // The radii rise from 0.00001 to 1, so the first radius sits just above zero rather than
        // at it.
        coreRadius = new float[]{
                0.00001f, 0.12f, 0.31f, 0.58f, 0.78f, 0.9f, 1f
        };

        radianceColor = vec3(255d, 215d, 198d);

        stateActivityMin = 0f;
        stateBloodPressureMax = 0f;
        stateBloodPressureMin = 0f;
        stateNormal = 0f;
        statePulseMax = 1f;
        stateSleepMax = 0f;
        stateSleepMin = 0f;
        stateWeightMax = 0f;
        stateWeightMin = 0f;

        reflectionOpacity = 0.3f;

        radianceIntense = 1.5f;
        radiancePower = 0.5f;


        particlesBaseLoopWidth = 0.1f;
        particlesBaseOpacity = 0.4f;
        particlesBasePulseCount = 1f;
        particleSpeed = 0.6f;
        particlesRandomLoopWidth = 0.4f;
        particlesRandomPulseCount = 2f;
        particlesMaxPulseOpacity = 1f;
        particlesMinPulseOpacity = 0.4f;
        particlesRandomOpacity = 0.8f;
        particlesBaseRange = 0.2f;
        particlesRandomRange = 0.4f;
        particlesRandomSize = 0.7f;
        particlesBaseSize = 0.3f;

        stateDescription = R.string.avi_state_pulse_high;
        // This preset sets 0 here, while HighBloodPressureState sets 1.
        pulseAnimation = 0f;

        pathToThemeAsset = "themes/pulse_high.ogg";
        assetSoundTransitionIn = "transition_sounds/pulse_high_in.ogg";
        assetSoundTransitionOut = "transition_sounds/pulse_high_out.ogg";
    }
}
