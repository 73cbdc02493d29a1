/*
 * Sets up the low-weight appearance in BaseState fields: a seven-step core gradient, a radiance
 * colour, narrower particle ranges, a description string and sound paths. Only stateWeightMin is
 * 1.0 among the state weights. MixState tests it right after stateWeightMax when it picks
 * transition sounds.
 */
package de.dalvezo.adevital.views.avi.appearance.states;

import de.dalvezo.adevital.R;

public class LowWeightState extends BaseState {

    public LowWeightState() {
        coreColors = new float[][]{
                vec3(133, 115, 221),
                vec3(188, 183, 250),
                vec3(202, 238, 208),
                vec3(148, 205, 200),
                vec3(122, 173, 199),
                vec3(121, 168, 198),
                vec3(126, 171, 214)
        };
        // These radii end at 0.5 instead of 1.0. Mixed at weight 0.5 with a state whose last
        // radius is 1.0, the outer radius becomes 0.75. There must still be seven entries to match
        // coreColors.
        coreRadius = new float[]{0.015f, 0.085f, 0.16f, 0.28f, 0.4f, 0.45f, 0.5f};
        radianceColor = vec3(200, 234, 248);
        stateActivityMin = 0.0f;
        stateBloodPressureMax = 0.0f;
        stateBloodPressureMin = 0.0f;
        stateNormal = 0.0f;
        statePulseMax = 0.0f;
        stateSleepMax = 0.0f;
        stateSleepMin = 0.0f;
        stateWeightMax = 0.0f;
        // A blend at weight 0.5 between HighWeightState and this state gives both weight fields
        // 0.5, and stateWeightMax wins because it is checked first.
        stateWeightMin = 1.0f;

        reflectionOpacity = 0.3f;
        radianceIntense = 1.5f;
        radiancePower = 0.5f;

        particlesBaseSize = 0.3f;
        particlesRandomSize = 0.7f;
        particlesBaseRange = 0.1f;
        particlesRandomRange = 0.2f;
        particlesBaseLoopWidth = 0.1f;
        particlesRandomLoopWidth = 0.4f;
        particlesBaseOpacity = 0.2f;
        particlesRandomOpacity = 0.4f;
        particlesMinPulseOpacity = 0.4f;
        particlesMaxPulseOpacity = 1.0f;
        particlesBasePulseCount = 1.0f;
        particlesRandomPulseCount = 2;
        particleSpeed = 0.2f;

        stateDescription = R.string.avi_state_weight_low;

        pulseAnimation = 0;

        pathToThemeAsset = "themes/weight_low.ogg";
        assetSoundTransitionIn = "transition_sounds/weight_low_in.ogg";
        assetSoundTransitionOut = "transition_sounds/weight_low_out.ogg";
    }

}
