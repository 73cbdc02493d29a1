/*
 * Draws an animated fragment-shader effect into an offscreen texture at 60% of the surface size,
 * adds blended particle sprites on top, and then stretches that texture over the screen.
 * onSurfaceCreated compiles the programs and looks up their uniform locations, onSurfaceChanged
 * sets the sizes and loads the textures, and onDrawFrame runs both passes each frame. Every frame,
 * the uniform values come from a shared BaseState. Touch and pinch input is queued onto the GL
 * thread with queueEvent, and onDrawFrame turns it into animated touchScale and pinchScale
 * uniforms. Frame rates are averaged and reported through an optional listener.
 */
package de.dalvezo.adevital.views.avi;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;

import de.dalvezo.adevital.views.avi.appearance.states.BaseState;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Almost every field is read and written only on the GL thread. The exceptions are pinchActive and
 * the reads of resolution made by handleAviTouch.
 */
class AviRenderer implements GLSurfaceView.Renderer {

    /**
     * Measured in seconds, because onDrawFrame subtracts dt in seconds from
     * touchAnimationRemaining. The progress formula in onDrawFrame also uses a literal 2, so t
     * runs from 0 to 1 over this span.
     */
    static final float TOUCH_STRING_ANIMATION_DURATION = 2f;

    /**
     * Sets the number of per-particle UV buffers. Particles use particle % 16 to pick a grid cell,
     * so particles 0, 16, 32 and 48 share the same sprite.
     */
    static final int MAX_PARTICLE_COUNT = 64;
    /**
     * Group 1 captures the sampler name from a declaration such as "uniform sampler2D name;".
     * Declarations that use other separators or list several names do not match.
     */
    private static final Pattern SAMPLER_2D = Pattern.compile("uniform[ \t]+sampler2D[ \t]+([a-zA-Z0-9_]+);");
    private static final Pattern SAMPLER_CUBE = Pattern.compile("uniform[ \t]+samplerCube[ \t]+([a-zA-Z0-9_]+);");
    private static final float NS_PER_SECOND = 1000000000.0f;
    /**
     * Sets how often, at most, a new FPS value is reported: 200 ms.
     */
    private static final long FPS_UPDATE_FREQUENCY_NS = 200000000L;
    /**
     * Scales the offscreen target size. For example, a 1080x1920 surface gives a 648x1152 target.
     * Touch positions are multiplied by the same factor so that they land in target pixels.
     */
    private static final float QUALITY = 0.6f;

    /**
     * A scratch matrix that is rebuilt from identity for every particle drawn.
     */
    private final float[] mMVPMatrix = new float[16];

    /**
     * Holds one UV quad per particle index. Each quad covers a quarter-by-quarter cell of the
     * particle texture.
     */
    private final FloatBuffer[] particleTextureVertexBuffer;
    private AviTouchStateListener touchStateListener;

    private final BaseState aviState;
    private final TextureBinder textureBinder;
    private final TextureLoader textureLoader;
    private final ArrayList<String> textureNames;
    private final ArrayList<String> textureCubeNames;
    private final String textureParticlesName = "texture_particles";
    private final GLSurfaceView surfaceView;
    private final Context context;
    /**
     * These arrays allow up to 32 samplers. getNumberOfTextures and getNumberOfTextureCubes cap
     * their loops at the array length.
     */
    private final int[] textureLocs;
    private final int[] textureIds;
    private final int[] textureParticleIds;
    private final int[] textureCubeLocs;
    private final int[] textureCubeIds;
    private final float[] surfaceResolution;
    private final float[] resolution;
    /**
     * Holds the two offscreen framebuffers and their color textures. fb[0] == 0 is the sign that
     * the targets do not exist yet.
     */
    private final int[] fb;
    private final int[] tx;
    private int surfaceProgram = 0;
    private int particleProgram = 0;
    private int particleAttrib_PositionLoc = 0;
    private int particleAttrib_InputTextureCoordinateLoc = 0;
    private int particle_TextureSampler2dLoc = 0;
    private int particle_OpactityLoc = 0;
    private int particle_mvpHandle =0;
    private ShaderCompatibility.Config config;
    private int surfacePositionLoc;
    private int surfaceResolutionLoc;
    private int surfaceFrameLoc;
    private int positionLoc;
    private int timeLoc;
    private int resolutionLoc;
    private int touchLoc;
    private int touchScaleLoc;
    private int pinchScaleLoc;
    private int morph_Loc;
    private int coreMorph_Loc;
    private int pulseAnimation_Loc;
    private int stateNormal_Loc;
    private int stateActivityMin_Loc;
    private int statePulseMax_Loc;
    private int stateSleepMax_Loc;
    private int stateSleepMin_Loc;
    private int stateWeightMax_Loc;
    private int stateWeightMin_Loc;
    private int stateBloodPressureMax_Loc;
    private int stateBloodPressureMin_Loc;

    private int coreColor1_Loc;
    private int coreColor2_Loc;
    private int coreColor3_Loc;
    private int coreColor4_Loc;
    private int coreColor5_Loc;
    private int coreColor6_Loc;
    private int coreColor7_Loc;

    private int coreRadius1_Loc;
    private int coreRadius2_Loc;
    private int coreRadius3_Loc;
    private int coreRadius4_Loc;
    private int coreRadius5_Loc;
    private int coreRadius6_Loc;
    private int coreRadius7_Loc;

    private int radianceColor_Loc;
    private int reflectionOpacity_Loc;
    private int radianceIntense_Loc;
    private int radiancePower_Loc;

    /**
     * Indexes into fb and tx. The scene is drawn into the front target each frame, and the two
     * indices are swapped at the end of onDrawFrame.
     */
    private int frontTarget = 0;
    private int backTarget = 1;
    private int program = 0;

    private TouchState touchState;
    /**
     * In centered target pixels with y pointing up. It starts slightly off zero rather than at
     * exactly (0,0).
     */
    private GPoint touch = new GPoint(0.0001f, 0.0001f);
    private float touchScale = 0f;
    private float touchScaleStart=0f;

    /**
     * touchStringAnimationNeeded runs the damped spring after a release, and
     * touchAnimationRemaining counts down its seconds.
     */
    private boolean touchStringAnimationNeeded;
    private float touchAnimationRemaining;

    private boolean touchInProgress;
    private final GPoint pinchScale = new GPoint(0.0f,0.0f);
    private final float pinchStartDistance = 0.0f;

    private long startTime;
    private long lastRender;
    private volatile int lastFps;
    private volatile float sum;
    private volatile float samples;
    private volatile long nextFpsUpdate = 0;
    /**
     * Both values are in seconds. currentTime is scaled time that advances at the rate of the
     * state's particle speed.
     */
    private float previousTime = 0;
    private float currentTime = 0;
    private OnRendererListener onRendererListener;
    private ByteBuffer vertexBuffer;
    private boolean pinchActive;

    public AviRenderer(final Context context, BaseState aviState,
                       GLSurfaceView surfaceView,
                       AviTouchStateListener listener) {
        textureLocs = new int[32];
        textureIds = new int[32];
        textureParticleIds = new int[1];
        textureCubeLocs = new int[32];
        textureCubeIds = new int[32];
        surfaceResolution = new float[] {0.0f, 0.0f};
        resolution = new float[] {0.0f, 0.0f};
        particleTextureVertexBuffer = new FloatBuffer[MAX_PARTICLE_COUNT];
        fb = new int[] {0, 0};
        tx = new int[] {0, 0};
        
        this.context = context;
        this.touchStateListener = listener ;
        textureBinder = new TextureBinder();
        textureNames = new ArrayList<String>();
        textureCubeNames = new ArrayList<String>();
        this.surfaceView = surfaceView;
        this.aviState = aviState;
        this.textureLoader = new TextureLoader(context);
        // Eight signed bytes make four 2D vertices: (-1,1), (-1,-1), (1,1), (1,-1). Drawn as a
        // triangle strip, they cover the whole clip space. The main, particle and surface passes
        // all share this buffer.
        vertexBuffer = ByteBuffer.allocateDirect( 4 * 2);
        vertexBuffer.order( ByteOrder.nativeOrder() );
        vertexBuffer.put( new byte[] { -1, 1, -1, -1, 1, 1, 1, -1 } ).position( 0 );


        for(int particle = 0; particle < MAX_PARTICLE_COUNT; particle++){

            // each particle picks one cell of a 4x4 grid in the particle texture
            float tex_x = (particle % 16) % 4 / 4.0f;
            // Integer division picks the row. For example, particle 21 gives 21 % 16 = 5, so tex_x
            // = 1/4 = 0.25 and tex_y = (5/4)/4 = 0.25.
            float tex_y = (particle % 16) / 4 / 4.0f;


            ByteBuffer vbb = ByteBuffer.allocateDirect(4 * 2 * 4); // 4 bytes per float, 2 coords per vertex, 4 vertices
            vbb.order(ByteOrder.nativeOrder());// use the device hardware's native byte order
            particleTextureVertexBuffer[particle] = vbb.asFloatBuffer();
            // The UVs are listed in the same order as the vertices in vertexBuffer. The first
            // vertex, (-1,1), gets the larger V, so V runs opposite to clip-space Y.
            particleTextureVertexBuffer[particle].put(new float[]{
                    // U, V
                    tex_x, 0.25f + tex_y,
                    tex_x, tex_y,
                    0.25f + tex_x, 0.25f + tex_y,
                    0.25f + tex_x, tex_y
            }).position(0);

        }

        resetFps();
    }

    /**
     * Compile and link logs are only reported if this listener is set before onSurfaceCreated.
     * Likewise, updateFps only runs while a listener is set.
     */
    public void setOnRendererListener(OnRendererListener listener) {
        this.onRendererListener = listener;
    }


    @Override
    public void onSurfaceCreated(final GL10 gl10, final EGLConfig eglConfig) {
        GLES.glDisable(GLES.GL_CULL_FACE);
        GLES.glDisable(GLES.GL_DEPTH_TEST);
        GLES.glClearColor(0, 0, 0, 1);
        // Program ids from a previous surface are deleted and zeroed, so a failed rebuild leaves
        // the ids at 0 instead of stale.
        if (surfaceProgram != 0) {
            GLES.glDeleteProgram(surfaceProgram);
            surfaceProgram = 0;
        }
        if (particleProgram != 0){
            GLES.glDeleteProgram(particleProgram);
            particleProgram = 0;
        }
        if (program != 0) {
            GLES.glDeleteProgram(program);
            deleteTargets();
            program = 0;
        }
        resetFps();
        // The config supplies the fragment source, whether particles are drawn, and the particle
        // count.
        this.config = ShaderCompatibility.getShaderCompatibilityConfig(context, gl10);
        // The sampler names must be indexed before loadProgram, because the indexLocations call
        // inside it looks up one location per indexed name.
        indexTextureNames(this.config.fragmentShaderSource);
        indexTextureCubeNames(this.config.fragmentShaderSource);
        loadProgram(gl10, this.config.fragmentShaderSource);
        // Runs the location lookup again, whether or not the main program linked. It is the only
        // lookup that happens when loadProgram returned early.
        indexLocations();
    }

    @Override
    public void onSurfaceChanged(final GL10 gl10, final int width, final int height) {
        // Resetting lastRender here keeps the first updateFps interval from spanning the time
        // before the surface existed.
        startTime = lastRender = System.nanoTime();
        surfaceResolution[0] = width;
        surfaceResolution[1] = height;
        // Math.round of a float gives an int, which is stored as a float. For example, 1080 * 0.6
        // gives 648.
        float w = Math.round(width * QUALITY);
        float h = Math.round(height * QUALITY);
        // The targets are only deleted when the scaled size changes. onDrawFrame rebuilds them
        // lazily once fb[0] is 0.
        if (w != resolution[0] || h != resolution[1]) {
            deleteTargets();
        }
        resolution[0] = w;
        resolution[1] = h;
        resetFps();
        // Textures are reloaded at full surface size on every size change, even when the offscreen
        // size is unchanged.
        createTextures(width, height);
        createTextureCubes(width, height);
    }

    /**
     * Both framebuffers and both textures are released together, and only fb[0] is zeroed, because
     * that element is the one onDrawFrame checks.
     */
    private void deleteTargets() {
        if (fb[0] != 0) {
            GLES.glDeleteFramebuffers(2, fb, 0);
            GLES.glDeleteTextures(2, tx, 0);
            fb[0] = 0;
        }
    }

    /**
     * After this runs, the framebuffer of the last created target stays bound. onDrawFrame binds
     * the front target explicitly before drawing.
     */
    private void createTargets(int width, int height) {
        deleteTargets();
        GLES.glGenFramebuffers(2, fb, 0);
        GLES.glGenTextures(2, tx, 0);
        createTarget(frontTarget, width, height);
        createTarget(backTarget, width, height);
        GLES.glBindTexture(GLES.GL_TEXTURE_2D, 0);

    }

    /**
     * Allocates an empty RGBA texture (null data) of the target size. The texture uses nearest
     * filtering, so the reduced image is magnified without smoothing when it is stretched to the
     * screen. It is attached as color attachment 0 and cleared.
     */
    private void createTarget(int idx, int width, int height) {
        GLES.glBindTexture(GLES.GL_TEXTURE_2D, tx[idx]);
        GLES.glTexImage2D(GLES.GL_TEXTURE_2D, 0, GLES.GL_RGBA, width, height, 0, GLES.GL_RGBA, GLES.GL_UNSIGNED_BYTE, null);
        GLES.glTexParameteri(GLES.GL_TEXTURE_2D, GLES.GL_TEXTURE_WRAP_S, GLES.GL_CLAMP_TO_EDGE);
        GLES.glTexParameteri(GLES.GL_TEXTURE_2D, GLES.GL_TEXTURE_WRAP_T, GLES.GL_CLAMP_TO_EDGE);
        GLES.glTexParameteri(GLES.GL_TEXTURE_2D, GLES.GL_TEXTURE_MAG_FILTER, GLES.GL_NEAREST);
        GLES.glTexParameteri(GLES.GL_TEXTURE_2D, GLES.GL_TEXTURE_MIN_FILTER, GLES.GL_NEAREST);
        GLES.glBindFramebuffer(GLES.GL_FRAMEBUFFER, fb[idx]);
        GLES.glFramebufferTexture2D(GLES.GL_FRAMEBUFFER, GLES.GL_COLOR_ATTACHMENT0, GLES.GL_TEXTURE_2D, tx[idx], 0);
        GLES.glClear(GLES.GL_COLOR_BUFFER_BIT | GLES.GL_DEPTH_BUFFER_BIT);
    }

    @Override
    public void onDrawFrame(final GL10 gl10) {
        // If the main program failed to build, the frame is only cleared.
        if (program == 0) {
            GLES.glClear(GLES.GL_COLOR_BUFFER_BIT | GLES.GL_DEPTH_BUFFER_BIT);
            return;
        }

		// Calculate delta times
		float uptimeSeconds = SystemClock.uptimeMillis() / 1000f;
		// On the first frame, previousTime is set to now, so dt is 0 and no time jumps in.
		if (previousTime == 0) {
			previousTime = uptimeSeconds;
		}
		float dt = uptimeSeconds - previousTime;


        // The state's particle speed scales both the shader's time uniform and the particle life
        // cycles.
        this.currentTime += aviState.getParticleSpeed() * (dt);
		previousTime = uptimeSeconds;

		// Wrapping keeps the time value bounded, so its fractional part, which sets each
		// particle's phase, keeps float precision. When the wrap happens, the time jumps back
		// toward zero.
		float evaluatedTime = currentTime	 % 16384;
        final long now = System.nanoTime();

        GLES.glUseProgram(program);
        GLES.glEnableVertexAttribArray(positionLoc);
        GLES.glVertexAttribPointer(positionLoc, 2, GLES.GL_BYTE, false, 0, vertexBuffer);
        // Optional uniforms are guarded against -1. The unguarded glUniform calls further down
        // rely on OpenGL ES ignoring location -1.
        if (timeLoc > -1) GLES.glUniform1f(timeLoc, evaluatedTime);
        if (resolutionLoc > -1)
            GLES.glUniform2fv(resolutionLoc, 1, resolution, 0);

        // The touch state stays IDLE unless the press branch below sets TOUCHED.
        TouchState nextTouchState = TouchState.IDLE;

        // While pressed, touchScale grows by 1.5 per second up to 0.7, which takes about 0.47 s
        // from zero. touchesEnded does not clear touchInProgress. After a release, the press keeps
        // growing until the scale reaches 0.69, and only then does it hand over to the spring.
        if (touchInProgress) {
            log("1, touchInProgress= true");
            touchScale += 1.5f * dt;
            touchScale = Math.min(touchScale, 0.7f);
            log("1, touchScale = " + touchScale);
            if (touchScaleLoc > -1) GLES.glUniform1f(touchScaleLoc, touchScale);
            if(touchStringAnimationNeeded && touchScale >= 0.69) {
                touchInProgress = false;
                // The spring starts from this value. It overwrites the scale that touchesEnded
                // recorded at release, so even a short tap springs from about 0.7.
                touchScaleStart = touchScale;
                log("1, touchInProgress= false");
            }else {
                log("1, touchState touched");
                nextTouchState = TouchState.TOUCHED;
            }
		} else if (touchStringAnimationNeeded) {
            log("2, touchStringAnimationNeeded = true");
            // t runs from 0 to 1 as the 2 seconds elapse. The ratio decays from 1 at t = 0 to
            // 1.5^-10, about 0.017, at t = 1. Because of the cosine, the ratio can go negative,
            // which makes touchScale swing below zero.
            float t = (2 - touchAnimationRemaining)/2;
            float ratio = (float)(Math.pow(1.5, -10.0 * t) * Math.cos(20.420352248333657 *  t));// damped oscillation of the touch scale
			touchScale = touchScaleStart * ratio;
            log("2, touchScale = " + touchScale);
            log("2, progress = " + t);
            log("2, ratio = " + ratio);
            log("2, dt = " + dt);

			if (touchScaleLoc > -1) GLES.glUniform1f(touchScaleLoc, touchScale);
			touchAnimationRemaining -= dt;
            log("2, touchAnimationRemaining = " + touchAnimationRemaining);
            // Once the time runs out the spring stops. On the next frame, the third branch snaps
            // the small leftover scale to exactly 0.
            if (touchAnimationRemaining <= 0) {
                log("2, touchStringAnimationNeeded = false");
                touchAnimationRemaining = 0;
				touchStringAnimationNeeded = false;
			}
		} else if (touchScale != 0) {
            log("3, touchScale = 0");
            touchScale = 0f;
			if (touchScaleLoc > -1) GLES.glUniform1f(touchScaleLoc, touchScale);
		}

        // The listener is only notified on a change of state. touchState starts as null, so the
        // first frame always calls onTouchBecameIdle.
        if(touchStateListener != null && touchState != nextTouchState){
            if(nextTouchState == TouchState.TOUCHED){
                touchStateListener.onTouchHappen();
            } else {
                touchStateListener.onTouchBecameIdle();
            }
            touchState = nextTouchState;
        }

        // The value is uploaded before this frame's relaxation, so the shader sees the scale as it
        // was at the start of the frame.
        if(pinchScaleLoc > -1){
            GLES.glUniform2fv(pinchScaleLoc, 1, pinchScale.asArray(), 0);
        }
        // When no pinch is active, each component moves back toward 0 at 0.5 per second and stops
        // at 0. For example, the maximum of 0.3 takes 0.6 s. The else branches handle both
        // negative values and zero.
        if(!pinchActive) {
            if(pinchScale.x() > 0.0f) {
                pinchScale.setX(Math.max(0.0f, pinchScale.x() - 0.5f * dt));


            }else{
                pinchScale.setX(Math.min(0.0f, pinchScale.x() + 0.5f * dt));
            }
            if(pinchScale.y() > 0.0f) {
                pinchScale.setY(Math.max(0.0f, pinchScale.y() - 0.5f * dt));


            }else{
                pinchScale.setY(Math.min(0.0f, pinchScale.y() + 0.5f * dt));
            }
        }

        if (touchLoc > -1) GLES.glUniform2fv(touchLoc, 1, touch.asArray(), 0);
        
        // getCoreColors and getCoreRadius must return at least seven entries, one for each
        // numbered uniform.
        GLES.glUniform3f(coreColor1_Loc, aviState.getCoreColors()[0]);
        GLES.glUniform3f(coreColor2_Loc, aviState.getCoreColors()[1]);
        GLES.glUniform3f(coreColor3_Loc, aviState.getCoreColors()[2]);
        GLES.glUniform3f(coreColor4_Loc, aviState.getCoreColors()[3]);
        GLES.glUniform3f(coreColor5_Loc, aviState.getCoreColors()[4]);
        GLES.glUniform3f(coreColor6_Loc, aviState.getCoreColors()[5]);
        GLES.glUniform3f(coreColor7_Loc, aviState.getCoreColors()[6]);

        GLES.glUniform3f(radianceColor_Loc, aviState.getRadianceColor());
        
        GLES.glUniform1f(coreRadius1_Loc, aviState.getCoreRadius()[0]);
        GLES.glUniform1f(coreRadius2_Loc, aviState.getCoreRadius()[1]);
        GLES.glUniform1f(coreRadius3_Loc, aviState.getCoreRadius()[2]);
        GLES.glUniform1f(coreRadius4_Loc, aviState.getCoreRadius()[3]);
        GLES.glUniform1f(coreRadius5_Loc, aviState.getCoreRadius()[4]);
        GLES.glUniform1f(coreRadius6_Loc, aviState.getCoreRadius()[5]);
        GLES.glUniform1f(coreRadius7_Loc, aviState.getCoreRadius()[6]);
        
        GLES.glUniform1f(stateNormal_Loc, aviState.getStateNormal());
        GLES.glUniform1f(stateActivityMin_Loc, aviState.getStateActivityMin());
        GLES.glUniform1f(statePulseMax_Loc, aviState.getStatePulseMax());
        GLES.glUniform1f(stateSleepMax_Loc, aviState.getStateSleepMax());
        GLES.glUniform1f(stateSleepMin_Loc, aviState.getStateSleepMin());
        GLES.glUniform1f(stateWeightMax_Loc, aviState.getStateWeightMax());
        GLES.glUniform1f(stateWeightMin_Loc, aviState.getStateWeightMin());
        GLES.glUniform1f(stateBloodPressureMax_Loc, aviState.getStateBloodPressureMax());
        GLES.glUniform1f(stateBloodPressureMin_Loc, aviState.getStateBloodPressureMin());


        GLES.glUniform1f(reflectionOpacity_Loc, aviState.getReflectionOpacity());
        GLES.glUniform1f(radianceIntense_Loc, aviState.getRadianceIntense());
        GLES.glUniform1f(radiancePower_Loc, aviState.getRadiancePower());
        
        GLES.glUniform1f(morph_Loc, aviState.getMorph());
        GLES.glUniform1f(coreMorph_Loc, aviState.getCoreMorph());
        GLES.glUniform1f(pulseAnimation_Loc, aviState.getPulseAnimation());
        
        // Rebuilds the targets at the reduced size after onSurfaceChanged deleted them, or on the
        // first frame.
        if (fb[0] == 0) {
            createTargets((int) resolution[0], (int) resolution[1]);
        }

        GLES.glViewport(0, 0, (int) surfaceResolution[0], (int) surfaceResolution[1]);

        // The sampler locations and ids share an index: the order of the names found in the
        // fragment source.
        for (int n = 0; n < getNumberOfTextures(); n++) {
            textureBinder.bindTexture2D(textureLocs[n], textureIds[n]);
        }

        for (int n = 0; n < getNumberOfTextureCubes(); n++) {
            textureBinder.bindTextureCube(textureCubeLocs[n], textureCubeIds[n]);
        }

        // The main pass renders into the front target at the reduced size.
        GLES.glViewport(0, 0, (int) resolution[0], (int) resolution[1]);
        GLES.glBindFramebuffer(GLES.GL_FRAMEBUFFER, fb[frontTarget]);
        GLES.glClear(GLES.GL_COLOR_BUFFER_BIT);
        GLES.glDrawArrays(GLES.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLoc);

        // Particles are drawn into the same front framebuffer, which is still bound. With GL_ONE,
        // GL_ONE blending, each sprite adds its color to the scene.
        if(config.shouldDrawParticles) {

            GLES.glUseProgram(particleProgram);
            GLES.glEnable(GLES.GL_BLEND);
            GLES.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);

            // This is the length of the vector (1+pinch.x, 1+pinch.y). With no pinch it is
            // sqrt(2), about 1.414. At the +0.3 limit on both axes it is about 1.838, which
            // spreads the particles out.
            float pinchHypot = (float)Math.sqrt(Math.pow(1.0f + pinchScale.x(), 2) + Math.pow(1.0f + pinchScale.y(), 2));

            textureBinder.bindTexture2D(particle_TextureSampler2dLoc, textureParticleIds[0]);

            // The sign is flipped before each use, so particle 0 gets +1, particle 1 gets -1, and
            // so on. This alternates which way the loop sways.
            float direction = -1f;
            for (int particle = 0; particle < config.particleCount; ++particle) {

                direction *= -1f;
                // "to" is a fixed phase offset per particle. ft counts completed life cycles and
                // at is the phase within the current cycle, in [0,1). pt seeds new random
                // attributes for each cycle. For example, with 20 particles, particle 3, and a
                // time plus offset of 7.25: ft = 7, at = 0.25 and pt = 3 + 140 = 143.
                float to              = pseudo_rand(1f, particle);
                float ft              = (float)Math.floor(evaluatedTime + to);
                float at              = evaluatedTime + to - ft;
                float pt              = particle + ft * config.particleCount;

                // sin(at*pi) rises from 0 to 1 and back to 0 over one cycle, so each particle
                // moves out and returns. pseudo_rand can be negative, so the range can also be
                // negative, which mirrors the position through the center.
                float range           = (float)(Math.sin((at  * Math.PI))                       * pinchHypot * (aviState.getParticlesBaseRange() + aviState.getParticlesRandomRange() * pseudo_rand(2f, pt)));
                float scale           =                                                             aviState.getParticlesBaseSize() + aviState.getParticlesRandomSize() * pseudo_rand(3f, pt);
                // This sets a random base angle in (-2pi, 2pi). A cosine term then bends it over
                // the life cycle, in the direction chosen for this particle.
                float theta           = pseudo_rand(4f, pt) * 2.0f * (float) Math.PI;
                theta           +=                                               (aviState.getParticlesBaseLoopWidth()             + aviState.getParticlesRandomLoopWidth()             * pseudo_rand(5f, pt)) * Math.cos((at  * Math.PI)) * direction;
                // An angle of 0 places the particle straight up, along +y.
                float p_x             = (float)(Math.sin(theta) * range);
                float p_y             = (float)(Math.cos(theta) * range);
                // The opacity fades in over the first third of the cycle, stays at full from 1/3
                // to 2/3, and fades out over the last third. For example, at = 0.1 gives 0.3 and
                // at = 0.5 gives 1.
                float opacity         = clamp(Math.min(3f - 3f * at, 3f * at), // Ramp up, ramp down (easing)
                        0f, 1f);
                // Sprites shrink as they fade and reach 1.5 times their size at full opacity.
                scale           *= 1.5f * opacity;
                opacity         *= (aviState.getParticlesBaseOpacity()            + aviState.getParticlesRandomOpacity()            * pseudo_rand(6f, pt) + 0.3);
                float pulsecount      = aviState.getParticlesBasePulseCount()           + aviState.getParticlesRandomPulseCount()          * pseudo_rand(7f, pt);
                // The sin^2 term has a period of 1/pulsecount in at, so the opacity pulses
                // pulsecount times per cycle. It moves between the minimum and maximum pulse
                // opacity, with a random phase for each cycle.
                opacity         *= (aviState.getParticlesMinPulseOpacity() + (aviState.getParticlesMaxPulseOpacity() - aviState.getParticlesMinPulseOpacity()) * Math.pow(Math.sin((at * pulsecount  * Math.PI) + pseudo_rand(8f, pt) * Math.PI), 2));

                opacity         = Math.min(opacity, 1f);
                opacity         = Math.max(opacity, 0f);
                GLES.glUniform1f(particle_OpactityLoc, opacity);

                float vertexScale = 1f / 36f;
                float offset = 0.9f;


                // Matrix post-multiplies each step, so a vertex is translated first, then rotated,
                // then scaled. This means the 18 * p offset is also multiplied by vertexScale *
                // scale. For example, with scale 1 the quad's half-size is 1/36 and its offset is
                // p/2 before rotation.
                Matrix.setIdentityM(mMVPMatrix, 0);
                Matrix.scaleM(mMVPMatrix, 0,vertexScale * scale, vertexScale * scale, vertexScale * scale);
                Matrix.rotateM(mMVPMatrix, 0, theta, 0f, 1.0f, 0f);								//rotate around y-axis
                Matrix.translateM(mMVPMatrix, 0,20f * p_x * offset, 20f * p_y * offset, 0f);


                GLES20.glUniformMatrix4fv(particle_mvpHandle, 1, false, mMVPMatrix, 0);

                // Prepare the triangle coordinate data
                GLES.glVertexAttribPointer(particleAttrib_PositionLoc, 2,
                        GLES.GL_BYTE, false,
                        0, vertexBuffer);
                GLES.glEnableVertexAttribArray(particleAttrib_PositionLoc);

                // The UV buffer is picked by the particle index. This assumes config.particleCount
                // does not exceed MAX_PARTICLE_COUNT.
                GLES.glVertexAttribPointer(particleAttrib_InputTextureCoordinateLoc, 2,
                        GLES.GL_FLOAT, false,
                        0, particleTextureVertexBuffer[particle]);

                GLES.glEnableVertexAttribArray(particleAttrib_InputTextureCoordinateLoc);


                // Draw the triangles
                GLES.glDrawArrays(GLES.GL_TRIANGLE_STRIP, 0, 4);
                GLES20.glDisableVertexAttribArray(particleAttrib_InputTextureCoordinateLoc);
                GLES20.glDisableVertexAttribArray(particleAttrib_PositionLoc);


            }

        }

        textureBinder.reset();
        // The final pass draws to the default framebuffer at full surface size. It stretches the
        // reduced target over the screen, using gl_FragCoord divided by the surface resolution.
        GLES.glBindFramebuffer(GLES.GL_FRAMEBUFFER, 0);
        GLES.glViewport(0, 0, (int) surfaceResolution[0], (int) surfaceResolution[1]);
        GLES.glUseProgram(surfaceProgram);
        GLES.glEnableVertexAttribArray(surfacePositionLoc);
        GLES.glVertexAttribPointer(surfacePositionLoc, 2, GLES.GL_BYTE, false, 0, vertexBuffer);
        GLES.glUniform2fv(surfaceResolutionLoc, 1, surfaceResolution, 0);
        // The "frame" sampler reads texture unit 0, which is why unit 0 is activated and bound to
        // the front target.
        GLES.glUniform1i(surfaceFrameLoc, 0);
        GLES.glActiveTexture(GLES.GL_TEXTURE0);
        GLES.glBindTexture(GLES.GL_TEXTURE_2D, tx[frontTarget]);
        GLES.glClear(GLES.GL_COLOR_BUFFER_BIT);
        GLES.glDrawArrays(GLES.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(surfacePositionLoc);

        // The next frame renders into the other framebuffer.
        int t = frontTarget;
        frontTarget = backTarget;
        backTarget = t;
        // now was captured at the start of the frame, so the measured interval spans from one
        // frame start to the next.
        if (onRendererListener != null) {
            updateFps(now);
        }
    }

    /**
     * A sine-based hash. Java's % keeps the sign of the dividend, so the result lies in (-1, 1).
     * The same core and time always give the same value, which keeps a particle's attributes fixed
     * for its whole cycle.
     */
    private float pseudo_rand( float core, float time ){
        return (float)Math.sin(12.9875f * core + 78.233f * time)*4.3758545f%1.0f;
    }
    @SuppressWarnings("SameParameterValue")
    float clamp(float x, float min, float max) {
        return x < min ? min : x > max ? max : x;
    }

    /**
     * handleAviTouch queues the new position first, then this runnable queues the flags.
     * queueEvent keeps that order on the GL thread. Clearing the spring lets touchScale grow again
     * from its current value, even a negative one left over mid-spring.
     */
    public void touchBegan(float x, float y) {
        handleAviTouch(x, y);
        surfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
            touchInProgress = true;
            touchStringAnimationNeeded = false;
        }
        });
    }

    /**
     * Scales view pixels by QUALITY into target pixels, then centers them with y pointing up. For
     * example, on a 648x1152 target, (100,200) becomes (60,120) and then (-264, 456).
     */
    private void handleAviTouch(float x, float y) {

        x = x * QUALITY;
        y = y * QUALITY;
        // Only an input of exactly (0,0) is nudged, and this happens before centering.
        if (Float.compare(x, 0.0f) == 0 && Float.compare(y, 0.0f) == 0) { //偏移值
            y = 0.0001f;
            x = 0.0001f;
        }
        // These conversions read resolution on the calling thread. Only the store into touch is
        // queued to the GL thread.
        final float finalX = toShaderLocalCoordX(x);
        final float finalY = toShaderLocalCoordY(y);
        log2("finalX = " + finalX + " ; finalY = " + finalY);
        surfaceView.queueEvent(new Runnable(){
            @Override
            public void run() {
                touch.setX(finalX); //保存触点坐标
                touch.setY(finalY);
            }
        });
    }

    /**
     * While this is true, onDrawFrame stops relaxing pinchScale toward zero. touchesEnded sets it
     * back to false.
     */
    public void setPinchActive(boolean isActive){
        pinchActive = isActive;
    }

    private float toShaderLocalCoordX(float x) {
        return x - resolution[0] / 2.0f;
    }

    /**
     * Flips y so that up is positive, matching the coordinates the shader receives in touch.
     */
    private float toShaderLocalCoordY(float y) {
        return -((y) - resolution[1] / 2.0f);
    }

    /**
     * Centering cancels out in each difference, so the distances are just the raw gaps between the
     * two fingers. Both axes are divided by the target width. For example, a horizontal gap
     * growing from 200 to 264 on a 648-wide target adds about 0.099. Each component is kept within
     * ±0.3.
     */
    public void pinch(final float touchA_x, final float touchA_y, final float touchB_x, final float touchB_y, final float prevTouchA_x, final float prevTouchA_y, final float prevTouchB_x, final float prevTouchB_y){
        surfaceView.queueEvent(new Runnable(){
            @Override
            public void run() {
                float cur_dist_x = Math.abs((toShaderLocalCoordX(touchB_x)) - (toShaderLocalCoordX(touchA_x)));
                float prev_dist_x = Math.abs((toShaderLocalCoordX(prevTouchB_x)) - (toShaderLocalCoordX(prevTouchA_x)));

                float cur_dist_y = Math.abs((toShaderLocalCoordY(touchB_y)) - (toShaderLocalCoordY(touchA_y)));
                float prev_dist_y = Math.abs((toShaderLocalCoordY(prevTouchB_y)) - (toShaderLocalCoordY(prevTouchA_y)));

                pinchScale.setX(pinchScale.x() + ((cur_dist_x - prev_dist_x) / resolution[0]));
                pinchScale.setY(pinchScale.y() + ((cur_dist_y - prev_dist_y) / resolution[0]));

                pinchScale.setX(Math.max(Math.min(pinchScale.x(), 0.3f), -0.3f));
                pinchScale.setY(Math.max(Math.min(pinchScale.y(), 0.3f), -0.3f));
            }
        });
    }

    /**
     * Records the scale at release and gives the spring the full 2 seconds. If the press growth is
     * still running, the spring waits until that growth reaches 0.69.
     */
    public void touchesEnded() {

        surfaceView.queueEvent(new Runnable(){
            @Override
            public void run() {
                setPinchActive(false);
                touchStringAnimationNeeded = true;
                touchScaleStart = touchScale;
                touchAnimationRemaining = TOUCH_STRING_ANIMATION_DURATION;
            }
        });
    }

    /**
     * Only updates the position. It changes neither the touch flags nor the scale.
     */
    public void touchMoved(float x, float y) {
        handleAviTouch(x, y);
    }

    /**
     * Called on surface create and change so that the average does not mix frame times from a
     * previous surface.
     */
    private void resetFps() {
        samples = 0;
        sum = 0;
        lastFps = 0;
        nextFpsUpdate = 0;
    }

    /**
     * Builds the surface, particle and main programs in that order. If a link fails, the log goes
     * to the listener and the remaining programs keep id 0. If the main program is 0, onDrawFrame
     * only clears the screen.
     */
    @SuppressWarnings("SameParameterValue")
    private void loadProgram(GL10 gl, String fragment) {
        surfaceProgram = Program.loadProgram(
                "attribute vec2 position;" +
                        "void main(){" +
                        "gl_Position = vec4( position, 0., 1. );" +
                        "}",

                "#ifdef GL_FRAGMENT_PRECISION_HIGH\n" +
                        "precision highp float;\n" +
                        "#else\n" +
                        "precision mediump float;\n" +
                        "#endif\n" +
                        "uniform vec2 resolution;" +
                        "uniform sampler2D frame;" +
                        "void main( void ){" +
                        "gl_FragColor = texture2D( frame,gl_FragCoord.xy/resolution.xy ).rgba;" +
                        "}");

        if (surfaceProgram == 0) {
            if (onRendererListener != null) {
                onRendererListener.onInfoLog(Program.getInfoLog());
            }
            return;
        }


        // Each sprite samples the particle texture and multiplies it by the opacity uniform, which
        // suits the additive GL_ONE, GL_ONE blend.
        if(this.config.shouldDrawParticles){
            particleProgram = Program.loadProgram(
                    "attribute vec2 position;\n" +
                                    "attribute vec2 inputTextureCoordinate;\n" +
                                    "\n" +
                                    "varying vec2 textureCoordinate;\n" +
                                    "uniform mat4 uMVPMatrix;\n" +
                                    "\n" +
                                    "void main()\n" +
                                    "{\n" +
                                    "    gl_Position = uMVPMatrix * vec4(position, 0., 1.);\n" +
                                    "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                                    "}",
                    "precision mediump float;\n" +
                            "varying highp vec2 textureCoordinate;\n" +
                            "uniform sampler2D texture_particles;\n" +
                            "uniform float opacity;\n" +
                            "\n" +
                            "void main()\n" +
                            "{\n" +
                            "    gl_FragColor = (texture2D(texture_particles, textureCoordinate)) * opacity;\n" +
                            "    \n" +
                            "}");

            if (particleProgram == 0) {
                if (onRendererListener != null) {
                    onRendererListener.onInfoLog(Program.getInfoLog());
                }
                return;
            }

        }

        program = Program.loadProgram(
                "attribute vec2 position;" +
                        "void main(){" +
                        "gl_Position = vec4( position, 0., 1. );" +
                        "}",
                fragment);

        if (program == 0) {
            if (onRendererListener != null) {
                onRendererListener.onInfoLog(Program.getInfoLog());
            }
        } else {
            indexLocations();
        }

    }

    /**
     * glGetUniformLocation returns -1 for names the shader does not declare or that are optimized
     * out. The per-texture loops fill each index from the name at the same index, counting down.
     */
    private void indexLocations() {
        surfacePositionLoc = GLES.glGetAttribLocation(surfaceProgram, "position");
        surfaceResolutionLoc = GLES.glGetUniformLocation(surfaceProgram, "resolution");
        surfaceFrameLoc = GLES.glGetUniformLocation(surfaceProgram, "frame");

        if(this.config.shouldDrawParticles){
            particleAttrib_PositionLoc = GLES.glGetAttribLocation(particleProgram, "position");
            particleAttrib_InputTextureCoordinateLoc = GLES.glGetAttribLocation(particleProgram, "inputTextureCoordinate");
            particle_TextureSampler2dLoc = GLES.glGetUniformLocation(particleProgram, "texture_particles");
            particle_OpactityLoc = GLES.glGetUniformLocation(particleProgram, "opacity");
            particle_mvpHandle = GLES.glGetUniformLocation(particleProgram, "uMVPMatrix");
        }
        
        positionLoc = GLES.glGetAttribLocation(program, "position");
        timeLoc = GLES.glGetUniformLocation(program, "time");
        resolutionLoc = GLES.glGetUniformLocation(program, "resolution");
        touchLoc = GLES.glGetUniformLocation(program, "touch");
        touchScaleLoc = GLES.glGetUniformLocation(program, "touchScale");
        pinchScaleLoc = GLES.glGetUniformLocation(program, "pinchScale");
        stateNormal_Loc = GLES.glGetUniformLocation(program, "state_normal");
        stateWeightMin_Loc = GLES.glGetUniformLocation(program, "state_weight_min");
        stateWeightMax_Loc= GLES.glGetUniformLocation(program, "state_weight_max");
        stateBloodPressureMin_Loc = GLES.glGetUniformLocation(program, "state_blood_pressure_min");
        stateBloodPressureMax_Loc= GLES.glGetUniformLocation(program, "state_blood_pressure_max");
        stateSleepMin_Loc = GLES.glGetUniformLocation(program, "state_sleep_min");
        stateSleepMax_Loc= GLES.glGetUniformLocation(program, "state_sleep_max");
        statePulseMax_Loc= GLES.glGetUniformLocation(program, "state_pulse_max");
        stateActivityMin_Loc= GLES.glGetUniformLocation(program, "state_activity_min");

        coreColor1_Loc = GLES.glGetUniformLocation(program, "coreColor1");
        coreColor2_Loc = GLES.glGetUniformLocation(program, "coreColor2");
        coreColor3_Loc = GLES.glGetUniformLocation(program, "coreColor3");
        coreColor4_Loc = GLES.glGetUniformLocation(program, "coreColor4");
        coreColor5_Loc = GLES.glGetUniformLocation(program, "coreColor5");
        coreColor6_Loc = GLES.glGetUniformLocation(program, "coreColor6");
        coreColor7_Loc = GLES.glGetUniformLocation(program, "coreColor7");

        coreRadius1_Loc = GLES.glGetUniformLocation(program, "coreRadius1");
        coreRadius2_Loc = GLES.glGetUniformLocation(program, "coreRadius2");
        coreRadius3_Loc = GLES.glGetUniformLocation(program, "coreRadius3");
        coreRadius4_Loc = GLES.glGetUniformLocation(program, "coreRadius4");
        coreRadius5_Loc = GLES.glGetUniformLocation(program, "coreRadius5");
        coreRadius6_Loc = GLES.glGetUniformLocation(program, "coreRadius6");
        coreRadius7_Loc = GLES.glGetUniformLocation(program, "coreRadius7");

        radianceColor_Loc = GLES.glGetUniformLocation(program, "radianceColor");
        reflectionOpacity_Loc = GLES.glGetUniformLocation(program, "reflectionOpacity");
        radianceIntense_Loc = GLES.glGetUniformLocation(program, "radianceIntense");
        radiancePower_Loc = GLES.glGetUniformLocation(program, "radiancePower");

        morph_Loc = GLES.glGetUniformLocation(program, "morph");
        coreMorph_Loc = GLES.glGetUniformLocation(program, "coreMorph");
        pulseAnimation_Loc = GLES.glGetUniformLocation(program, "pulseAnimation");
        int i = textureNames.size();

        while (i-- > 0) {
            textureLocs[i] = GLES.glGetUniformLocation(program, textureNames.get(i));
        }

        i = textureCubeNames.size();
        while (i-- > 0) {
            textureCubeLocs[i] = GLES.glGetUniformLocation(program, textureCubeNames.get(i));
        }
        
        if(this.config.shouldDrawParticles) {
            particle_TextureSampler2dLoc = GLES.glGetUniformLocation(particleProgram, textureParticlesName);
        }
    }

    /**
     * The instantaneous rate is 1e9 over the frame interval, capped at 60. For example, a 20 ms
     * interval gives 50. Once more than 65535 samples have accumulated, the sum collapses to its
     * mean with a count of 1, so older frames then weigh as a single sample. A new value is
     * reported at most every 200 ms, and only when its rounded value changes.
     */
    private void updateFps(long now) {
        float d = Math.min(NS_PER_SECOND / (now - lastRender), 60);
        sum += d;
        if ((++samples) > 65535) {
            sum /= samples;
            samples = 1;
        }
        if (now > nextFpsUpdate) {
            final int fps = Math.round(sum / samples);
            if (fps != lastFps) {
                onRendererListener.onFramesPerSecond(fps);
                lastFps = fps;
            }
            nextFpsUpdate = now + FPS_UPDATE_FREQUENCY_NS;
        }
        lastRender = now;
    }

    /**
     * Releases the ids that the previous createTextures call generated. The particle texture id is
     * only released when at least one named 2D texture exists.
     */
    private void deleteTextures() {
        if (textureIds[0] != 1) {
            if (getNumberOfTextures() >= 1) {
                GLES.glDeleteTextures(getNumberOfTextures(), textureIds, 0);
                GLES.glDeleteTextures(1, textureParticleIds, 0);
            }
        }
    }

    private int getNumberOfTextures() {
        return Math.min(textureIds.length, textureNames.size());
    }

    private int getNumberOfTextureCubes() {
        return Math.min(textureCubeIds.length, textureCubeNames.size());
    }

    /**
     * Bitmaps are requested at the full surface size. The particle texture is loaded under its
     * fixed name even when the config does not draw particles.
     */
    private void createTextures(int width, int height) {
        deleteTextures();
        GLES.glGenTextures(getNumberOfTextures(), textureIds, 0);
        GLES.glGenTextures(1, textureParticleIds, 0);

        for (int n = 0; n < getNumberOfTextures(); n++) {
            Bitmap bitmap = textureLoader.loadTextureBitmapFor(textureNames.get(n), width, height);
            createTexture(textureIds[n], bitmap);
        }

            //Load particle texture
            Bitmap particlesBmp = textureLoader.loadTextureBitmapFor(textureParticlesName, width, height);
            createTexture(textureParticleIds[0], particlesBmp);

    }

    private void deleteTextureCubes() {
        if (textureCubeIds[0] != 1) {
            if (getNumberOfTextureCubes() >= 1) {
                GLES.glDeleteTextures(getNumberOfTextureCubes(), textureCubeIds, 0);
            }
        }
    }

    private void createTextureCubes(int width, int height) {
        deleteTextureCubes();
        GLES.glGenTextures(getNumberOfTextureCubes(), textureCubeIds, 0);

        for (int n = 0; n < getNumberOfTextureCubes(); n++) {
            String textureName = textureCubeNames.get(n);
            Bitmap[] cube = textureLoader.loadTextureCube(textureName, width, height);
            // Loader entries 0 to 5 become the +X, -X, +Y, -Y, +Z and -Z faces.
            createTextureCube(textureCubeIds[n], cube[0], cube[1], cube[2], cube[3], cube[4], cube[5]);
        }
    }

    /**
     * Uses clamped edges and linear filtering, then builds mipmaps from the uploaded bitmap.
     */
    private void createTexture(int id, Bitmap bitmap) {
        GLES.glBindTexture(GLES.GL_TEXTURE_2D, id);
        GLES.glTexParameteri(GLES.GL_TEXTURE_2D, GLES.GL_TEXTURE_WRAP_S, GLES.GL_CLAMP_TO_EDGE);
        GLES.glTexParameteri(GLES.GL_TEXTURE_2D, GLES.GL_TEXTURE_WRAP_T, GLES.GL_CLAMP_TO_EDGE);
        GLES.glTexParameteri(GLES.GL_TEXTURE_2D, GLES.GL_TEXTURE_MIN_FILTER, GLES.GL_LINEAR);
        GLES.glTexParameteri(GLES.GL_TEXTURE_2D, GLES.GL_TEXTURE_MAG_FILTER, GLES.GL_LINEAR);
        GLES.texImage2D(GLES.GL_TEXTURE_2D, 0, GLES.GL_RGBA, bitmap, GLES.GL_UNSIGNED_BYTE, 0);
        GLES.glGenerateMipmap(GLES.GL_TEXTURE_2D);
    }

    private void createTextureCube(int id, Bitmap posXmap, Bitmap negXmap, Bitmap posYmap, Bitmap negYmap, Bitmap posZmap, Bitmap negZmap) {
        GLES.glBindTexture(GLES.GL_TEXTURE_CUBE_MAP, id);
        GLES.texImage2D(GLES.GL_TEXTURE_CUBE_MAP_POSITIVE_X, 0,   posXmap, 0);
        GLES.texImage2D(GLES.GL_TEXTURE_CUBE_MAP_NEGATIVE_X, 0,   negXmap, 0);
        GLES.texImage2D(GLES.GL_TEXTURE_CUBE_MAP_POSITIVE_Y, 0,   posYmap, 0);
        GLES.texImage2D(GLES.GL_TEXTURE_CUBE_MAP_NEGATIVE_Y, 0,   negYmap, 0);
        GLES.texImage2D(GLES.GL_TEXTURE_CUBE_MAP_POSITIVE_Z, 0,   posZmap, 0);
        GLES.texImage2D(GLES.GL_TEXTURE_CUBE_MAP_NEGATIVE_Z, 0,   negZmap, 0);
        GLES.glGenerateMipmap(GLES.GL_TEXTURE_CUBE_MAP);
        GLES.glTexParameteri(GLES.GL_TEXTURE_CUBE_MAP, GLES.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES.glTexParameteri(GLES.GL_TEXTURE_CUBE_MAP, GLES.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES.glTexParameteri(GLES.GL_TEXTURE_CUBE_MAP, GLES.GL_TEXTURE_WRAP_S,     GLES.GL_CLAMP_TO_EDGE);
        GLES.glTexParameteri(GLES.GL_TEXTURE_CUBE_MAP, GLES.GL_TEXTURE_WRAP_T,     GLES.GL_CLAMP_TO_EDGE);
    }

    /**
     * A null source keeps the previous list. Otherwise, the names are collected in the order they
     * are declared, and "backbuffer" is skipped. The index of each name ties it to its location,
     * its texture id and its loaded bitmap.
     */
    private void indexTextureNames(String frag) {
        if (frag != null) {
            textureNames.clear();
            Matcher m = SAMPLER_2D.matcher(frag);
            while (m.find()) {
                final String name = m.group(1);
                if (name != null && !name.equals("backbuffer")) {
                    textureNames.add(name);
                }
            }
        }
    }

    private void indexTextureCubeNames(String frag) {
        if (frag != null) {
            textureCubeNames.clear();
            Matcher m = SAMPLER_CUBE.matcher(frag);
            while (m.find()) {
                final String name = m.group(1);
                if (name != null && !name.equals("backbuffer")) {
                    textureCubeNames.add(name);
                }
            }
        }
    }

    /**
     * onInfoLog receives the program info log when a program fails to build, and onFramesPerSecond
     * receives the rounded average rate.
     */
    public interface OnRendererListener {
        void onInfoLog(String log);
        void onFramesPerSecond(int fps);
    }
    
    enum TouchState{
        IDLE, TOUCHED
    }

    /**
     * Discards its message, and so does log2.
     */
    private void log(String msg){
    }

    private void log2(String msg){
    }
}
