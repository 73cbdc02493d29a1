/*
 * Holds the live appearance values of the avi and moves them from one state to another over 1.5
 * seconds. animate cancels any transition still running, then starts one ObjectAnimator per
 * appearance property. Each animator writes to this object through BaseState's setters, so the
 * inherited fields change frame by frame. Scalars use float or int animators, and array properties
 * use evaluators that write into this object's own arrays.
 */
package de.dalvezo.adevital.views.avi.appearance;

import android.animation.FloatArrayEvaluator;
import android.animation.ObjectAnimator;

import de.dalvezo.adevital.views.avi.appearance.states.BaseState;

import java.util.ArrayList;
import java.util.List;

public class AviCurrentState extends BaseState {
    /**
     * In milliseconds. Every property shares this duration, so all of them start and finish
     * together.
     */
    private static final long ANIMATION_DURATION = 1500;
    /**
     * Animators from the latest animate call, kept so that the next call can cancel them.
     */
    private List<ObjectAnimator> animators = new ArrayList<>();

    /**
     * Takes its starting values from baseState through BaseState's constructor.
     */
    public AviCurrentState(BaseState baseState) {
        super(baseState);
    }

    /**
     * Registers the animator for later cancellation and returns it so the caller can chain
     * start().
     */
    private ObjectAnimator add(ObjectAnimator objectAnimator) {
        animators.add(objectAnimator);
        return objectAnimator;
    }


    public void animate(BaseState fromState, BaseState toState) {
        // Cancelling first stops the previous transition's animators from writing into the same
        // properties alongside the new ones. cancel leaves each value where it stopped.
        if (!animators.isEmpty()) {
            for (ObjectAnimator objectAnimator : animators) {
                objectAnimator.cancel();
            }
            animators.clear();
        }
        // ObjectAnimator finds a setter by property name through reflection (here setStateNormal),
        // so renaming a BaseState setter breaks the animation at run time, not at compile time.
        // start() must run on a thread with a Looper. Scalar values start at fromState, not at the
        // current values; passing this as fromState continues from where a cancelled transition
        // stopped.
        add(ObjectAnimator.ofFloat(this, "stateNormal", fromState.getStateNormal(), toState.getStateNormal()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "stateWeightMin", fromState.getStateWeightMin(), toState.getStateWeightMin()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "stateWeightMax", fromState.getStateWeightMax(), toState.getStateWeightMax()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "stateBloodPressureMin", fromState.getStateBloodPressureMin(), toState.getStateBloodPressureMin()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "stateBloodPressureMax", fromState.getStateBloodPressureMax(), toState.getStateBloodPressureMax()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "stateSleepMin", fromState.getStateSleepMin(), toState.getStateSleepMin()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "stateSleepMax", fromState.getStateSleepMax(), toState.getStateSleepMax()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "statePulseMax", fromState.getStatePulseMax(), toState.getStatePulseMax()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "stateActivityMin", fromState.getStateActivityMin(), toState.getStateActivityMin()).setDuration(ANIMATION_DURATION)).start();

        // A FloatArrayEvaluator given radianceColor writes each interpolated frame into that same
        // array and returns it. No new array is allocated per frame, and the setter receives this
        // object's own array.
        add(ObjectAnimator.ofObject(this, "radianceColor", new FloatArrayEvaluator(radianceColor), fromState.getRadianceColor(), toState.getRadianceColor()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofObject(this, "coreRadius", new FloatArrayEvaluator(coreRadius), fromState.getCoreRadius(), toState.getCoreRadius()).setDuration(ANIMATION_DURATION)).start();
        // coreColors is two-dimensional, so it uses Float2DArrayEvaluator, built with this
        // object's own coreColors array like the two lines above.
        add(ObjectAnimator.ofObject(this, "coreColors", new Float2DArrayEvaluator(coreColors), fromState.getCoreColors(), toState.getCoreColors()).setDuration(ANIMATION_DURATION)).start();

        add(ObjectAnimator.ofFloat(this, "reflectionOpacity", fromState.getReflectionOpacity(), toState.getReflectionOpacity()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "radianceIntense", fromState.getRadianceIntense(), toState.getRadianceIntense()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "radiancePower", fromState.getRadiancePower(), toState.getRadiancePower()).setDuration(ANIMATION_DURATION)).start();

        add(ObjectAnimator.ofFloat(this, "morph", fromState.getMorph(), toState.getMorph()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "coreMorph", fromState.getCoreMorph(), toState.getCoreMorph()).setDuration(ANIMATION_DURATION)).start();


        // ofInt interpolates in whole numbers. With the default accelerate-decelerate
        // interpolator, going from 100 to 200 gives 150 at 750 ms.
        add(ObjectAnimator.ofInt(this, "particlesCount", fromState.getParticlesCount(), toState.getParticlesCount()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "particlesBaseSize", fromState.getParticlesBaseSize(), toState.getParticlesBaseSize()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "particlesRandomSize", fromState.getParticlesRandomSize(), toState.getParticlesRandomSize()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "particlesBaseRange", fromState.getParticlesBaseRange(), toState.getParticlesBaseRange()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "particlesRandomRange", fromState.getParticlesRandomRange(), toState.getParticlesRandomRange()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "particlesBaseLoopWidth", fromState.getParticlesBaseLoopWidth(), toState.getParticlesBaseLoopWidth()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "particlesRandomLoopWidth", fromState.getParticlesRandomLoopWidth(), toState.getParticlesRandomLoopWidth()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "particlesBaseOpacity", fromState.getParticlesBaseOpacity(), toState.getParticlesBaseOpacity()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "particlesRandomOpacity", fromState.getParticlesRandomOpacity(), toState.getParticlesRandomOpacity()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "particlesMinPulseOpacity", fromState.getParticlesMinPulseOpacity(), toState.getParticlesMinPulseOpacity()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "particlesMaxPulseOpacity", fromState.getParticlesMaxPulseOpacity(), toState.getParticlesMaxPulseOpacity()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "particlesBasePulseCount", fromState.getParticlesBasePulseCount(), toState.getParticlesBasePulseCount()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "particlesRandomPulseCount", fromState.getParticlesRandomPulseCount(), toState.getParticlesRandomPulseCount()).setDuration(ANIMATION_DURATION)).start();
        add(ObjectAnimator.ofFloat(this, "particleSpeed", fromState.getParticleSpeed(), toState.getParticleSpeed()).setDuration(ANIMATION_DURATION)).start();
        // This is the last animator. A property added to BaseState is not animated by this method
        // unless it also gets a line here.
        add(ObjectAnimator.ofFloat(this, "pulseAnimation", fromState.getPulseAnimation(), toState.getPulseAnimation()).setDuration(ANIMATION_DURATION)).start();
    }

}
