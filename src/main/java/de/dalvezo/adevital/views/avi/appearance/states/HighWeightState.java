/*
 * Sets up the high-weight appearance by writing BaseState fields: a seven-step blue core gradient,
 * a radiance colour, particle ranges and opacities, a description string, and the theme and
 * transition sound paths. The state weights work as a one-hot set, with only stateWeightMax at
 * 1.0, so a MixState built from this state carries that weight into its blended values.
 */
package de.dalvezo.adevital.views.avi.appearance.states;

import de.dalvezo.adevital.R;

public class HighWeightState extends BaseState {

    public HighWeightState() {
        coreColors = new float[][]{
                vec3(96, 171, 240),
                vec3(123, 215, 235),
                vec3(118, 223, 195),
                vec3(19, 173, 224),
                vec3(37, 128, 186),
                vec3(15, 116, 180),
                vec3(20, 114, 187)
        };
        // Radii pair with coreColors by index and end at 1.0. Keep both arrays the same length as
        // in the other states, or MixState throws IllegalArgumentException.
        coreRadius = new float[]{0.03f, 0.17f, 0.32f, 0.55f, 0.79f, 0.90f, 1.0f};
        radianceColor = vec3(189, 223, 230);
        stateActivityMin = 0.0f;
        stateBloodPressureMax = 0.0f;
        stateBloodPressureMin = 0.0f;
        stateNormal = 0.0f;
        statePulseMax = 0.0f;
        stateSleepMax = 0.0f;
        stateSleepMin = 0.0f;
        // MixState tests stateWeightMax first, so in any blend where it reaches 0.5 this state's
        // transition sounds win, even if another weight is equally high.
        stateWeightMax = 1.0f;
        stateWeightMin = 0.0f;

        reflectionOpacity = 0.35f;
        radianceIntense = 1.5f;
        radiancePower = 0.5f;

        particlesBaseSize = 0.3f;
        particlesRandomSize = 0.7f;
        particlesBaseRange = 0.3f;
        particlesRandomRange = 0.4f;
        particlesBaseLoopWidth = 0.1f;
        particlesRandomLoopWidth = 0.4f;
        particlesBaseOpacity = 0.3f;
        particlesRandomOpacity = 0.8f;
        particlesMinPulseOpacity = 0.4f;
        particlesMaxPulseOpacity = 1.0f;
        particlesBasePulseCount = 1.0f;
        particlesRandomPulseCount = 4;
        particleSpeed = 0.2f;

        stateDescription = R.string.avi_state_weight_high;

        pulseAnimation = 0;

        pathToThemeAsset = "themes/weight_high.ogg";
        assetSoundTransitionIn = "transition_sounds/weight_high_in.ogg";
        assetSoundTransitionOut = "transition_sounds/weight_high_out.ogg";
    }

}
