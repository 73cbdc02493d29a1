/*
 * Sets up the default appearance by writing BaseState fields: a seven-step pastel core gradient, a
 * radiance colour, particle settings, a description string and a theme track. Only stateNormal is
 * 1.0 among the state weights, so in MixState none of the other weights it tests can reach 0.5
 * from this state alone.
 */
package de.dalvezo.adevital.views.avi.appearance.states;

import de.dalvezo.adevital.R;

public class NormalState extends BaseState {

    public NormalState() {
        coreColors = new float[][]{
                vec3(251, 168, 178),
                vec3(250, 195, 183),
                vec3(250, 218, 187),
                vec3(180, 220, 190),
                vec3(133, 193, 255),
                vec3(125, 165, 255),
                vec3(140, 115, 210)
        };
        // These radii end at 0.83 instead of 1.0. Mixing with HighSleepState at weight 0.5 gives
        // an outer radius of 0.915. Keep seven entries for MixState.
        coreRadius = new float[]{0.05f, 0.13f, 0.18f, 0.40f, 0.65f, 0.75f, 0.83f};
        radianceColor = vec3(243, 219, 255);
        stateActivityMin = 0.0f;
        stateBloodPressureMax = 0.0f;
        stateBloodPressureMin = 0.0f;
        stateNormal = 1.0f;
        statePulseMax = 0.0f;
        stateSleepMax = 0.0f;
        stateSleepMin = 0.0f;
        stateWeightMax = 0.0f;
        stateWeightMin = 0.0f;

        reflectionOpacity = 0.35f;
        radianceIntense = 1.5f;
        radiancePower = 0.5f;

        particlesBaseSize = 0.2f;
        particlesRandomSize = 0.7f;
        particlesBaseRange = 0.05f;
        particlesRandomRange = 0.5f;
        particlesBaseLoopWidth = 0.1f;
        particlesRandomLoopWidth = 0.4f;
        particlesBaseOpacity = 0.3f;
        particlesRandomOpacity = 0.5f;
        particlesMinPulseOpacity = 0.4f;
        particlesMaxPulseOpacity = 1.0f;
        particlesBasePulseCount = 1.0f;
        particlesRandomPulseCount = 4;
        particleSpeed = 0.2f;

        stateDescription = R.string.avi_state_normal;

        pulseAnimation = 0;

        // Unlike the other states here, this one assigns no transition sounds, and MixState has no
        // branch for stateNormal that would pick any.
        pathToThemeAsset = "themes/normal.ogg";
    }

}
