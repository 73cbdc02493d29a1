/*
 * Sets up the low-activity appearance in BaseState fields: a seven-step green core gradient, a
 * radiance colour, particle settings, a description string and sound paths. Only stateActivityMin
 * is 1.0 among the state weights; MixState later interpolates these weights with another state's.
 */
package de.dalvezo.adevital.views.avi.appearance.states;

import de.dalvezo.adevital.R;

public class LowActivityState extends BaseState {

    public LowActivityState() {
        coreColors = new float[][]{
                vec3(232, 80, 134),
                vec3(222, 149, 182),
                vec3(213, 217, 155),
                vec3(80, 101, 63),
                vec3(77, 106, 57),
                vec3(98, 113, 73),
                vec3(93, 96, 81)
        };
        // The fourth radius, 0.65, is larger than in the other states, which widens that band; the
        // arrays must still hold seven entries to mix.
        coreRadius = new float[]{0.03f, 0.14f, 0.33f, 0.65f, 0.79f, 0.90f, 1.0f};
        radianceColor = vec3(189, 209, 166);
        // MixState tests stateActivityMin last, so in a blend these sounds play only when no other
        // weight reaches 0.5.
        stateActivityMin = 1.0f;
        stateBloodPressureMax = 0.0f;
        stateBloodPressureMin = 0.0f;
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
        particlesBaseRange = 0.2f;
        particlesRandomRange = 0.4f;
        particlesBaseLoopWidth = 0.1f;
        particlesRandomLoopWidth = 0.4f;
        particlesBaseOpacity = 0.4f;
        particlesRandomOpacity = 0.8f;
        particlesMinPulseOpacity = 0.4f;
        particlesMaxPulseOpacity = 1.0f;
        particlesBasePulseCount = 1.0f;
        // This integer count becomes fractional once MixState interpolates it, for example 3 when
        // mixed with a 4 at weight 0.5.
        particlesRandomPulseCount = 2;
        particleSpeed = 0.3f;

        stateDescription = R.string.avi_state_activity_low;

        pulseAnimation = 0;

        pathToThemeAsset = "themes/activity_low.ogg";
        assetSoundTransitionIn = "transition_sounds/activity_low_in.ogg";
        assetSoundTransitionOut = "transition_sounds/activity_low_out.ogg";
    }

}
