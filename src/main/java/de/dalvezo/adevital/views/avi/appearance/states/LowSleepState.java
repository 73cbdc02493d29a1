/*
 * Sets up the low-sleep appearance in BaseState fields: a seven-step muted core gradient, a
 * radiance colour, particle settings, a description string, and theme and transition sound paths.
 * Only stateSleepMin is 1.0 among the state weights, so MixState uses it to decide whether a blend
 * takes these sounds.
 */
package de.dalvezo.adevital.views.avi.appearance.states;

import de.dalvezo.adevital.R;

public class LowSleepState extends BaseState {

    public LowSleepState() {
        coreColors = new float[][]{
                vec3(211, 136, 136),
                vec3(239, 182, 159),
                vec3(175, 164, 183),
                vec3(153, 155, 174),
                vec3(153, 157, 176),
                vec3(149, 157, 177),
                vec3(122, 136, 154)
        };
        // The radii pair with coreColors by index and rise to 1.0. MixState needs both arrays to
        // keep seven entries.
        coreRadius = new float[]{0.03f, 0.14f, 0.33f, 0.51f, 0.72f, 0.9f, 1.0f};
        radianceColor = vec3(223, 220, 241);
        stateActivityMin = 0.0f;
        stateBloodPressureMax = 0.0f;
        stateBloodPressureMin = 0.0f;
        stateNormal = 0.0f;
        statePulseMax = 0.0f;
        stateSleepMax = 0.0f;
        // In MixState's sound selection, stateSleepMin is tested after the weight, blood pressure
        // and stateSleepMax checks.
        stateSleepMin = 1.0f;
        stateWeightMax = 0.0f;
        stateWeightMin = 0.0f;

        reflectionOpacity = 0.35f;
        radianceIntense = 1.5f;
        radiancePower = 0.5f;

        particlesBaseSize = 0.3f;
        particlesRandomSize = 0.7f;
        particlesBaseRange = 0.2f;
        particlesRandomRange = 0.5f;
        particlesBaseLoopWidth = 0.1f;
        particlesRandomLoopWidth = 0.4f;
        particlesBaseOpacity = 0.3f;
        particlesRandomOpacity = 0.5f;
        particlesMinPulseOpacity = 0.4f;
        particlesMaxPulseOpacity = 1.0f;
        particlesBasePulseCount = 1.0f;
        particlesRandomPulseCount = 4;
        particleSpeed = 0.1f;

        stateDescription = R.string.avi_state_sleep_low;

        pulseAnimation = 0;

        // These files carry the sleep_short names that MixState also selects when stateSleepMin
        // reaches 0.5.
        pathToThemeAsset = "themes/sleep_short.ogg";
        assetSoundTransitionIn = "transition_sounds/sleep_short_in.ogg";
        assetSoundTransitionOut = "transition_sounds/sleep_short_out.ogg";
    }

}
