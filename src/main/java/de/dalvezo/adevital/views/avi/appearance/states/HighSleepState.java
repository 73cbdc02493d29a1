/*
 * Sets up the high-sleep appearance by filling the fields inherited from BaseState: a seven-step
 * core gradient, a radiance colour, particle ranges, a description string, a theme track and
 * transition sounds. Among the state weights, only stateSleepMax is 1.0. MixState blends these
 * weights and tests them to choose transition sounds for a mixed state.
 */
package de.dalvezo.adevital.views.avi.appearance.states;

import de.dalvezo.adevital.R;

public class HighSleepState extends BaseState {

    public HighSleepState() {
        coreColors = new float[][]{
                vec3(225, 101, 101),
                vec3(232, 161, 139),
                vec3(152, 144, 158),
                vec3(68, 75, 130),
                vec3(30, 45, 118),
                vec3(26, 57, 127),
                vec3(51, 73, 136)
        };
        // Each radius pairs with the coreColors entry at the same index, and the values rise to
        // 1.0. MixState.mix1D throws unless both states have arrays of equal length, so this state
        // must keep seven colours and seven radii to stay mixable.
        coreRadius = new float[]{0.03f, 0.14f, 0.33f, 0.51f, 0.72f, 0.89f, 1.0f};
        radianceColor = vec3(225, 223, 242);
        stateActivityMin = 0.0f;
        stateBloodPressureMax = 0.0f;
        stateBloodPressureMin = 0.0f;
        stateNormal = 0.0f;
        statePulseMax = 0.0f;
        stateSleepMax = 1.0f;
        stateSleepMin = 0.0f;
        stateWeightMax = 0.0f;
        stateWeightMin = 0.0f;

        // At 0.5, this is brighter than the 0.35 or 0.3 used by the other states in this document.
        reflectionOpacity = 0.5f;
        radianceIntense = 1.5f;
        radiancePower = 0.5f;

        particlesBaseSize = 0.3f;
        particlesRandomSize = 0.7f;
        particlesBaseRange = 0.1f;
        particlesRandomRange = 0.5f;
        particlesBaseLoopWidth = 0.1f;
        particlesRandomLoopWidth = 0.4f;
        particlesBaseOpacity = 0.2f;
        particlesRandomOpacity = 0.5f;
        particlesMinPulseOpacity = 0.4f;
        particlesMaxPulseOpacity = 1.0f;
        particlesBasePulseCount = 1.0f;
        particlesRandomPulseCount = 4;
        particleSpeed = 0.1f;

        stateDescription = R.string.avi_state_sleep_high;

        pulseAnimation = 0;

        pathToThemeAsset = "themes/sleep_long.ogg";
        assetSoundTransitionIn = "transition_sounds/sleep_long_in.ogg";
        assetSoundTransitionOut = "transition_sounds/sleep_long_out.ogg";
    }

}
