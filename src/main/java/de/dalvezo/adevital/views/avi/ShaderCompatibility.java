/*
 * Chooses one of four embedded GLSL fragment shader sources and a particle budget for the running
 * device. It looks at the device year class first, then at the GL version and renderer strings.
 * getShaderCompatibilityConfig is the single entry point: it reads YearClass, and only for devices
 * of 2013 or later it queries gl, hands the strings to GpuClassUtility and switches on the
 * returned class. The answer is packed into an immutable Config that code in the same package
 * reads field by field. The four sources share the same shape, state, colour, touch and pinch
 * uniforms, and differ in whether the glare and wind texture passes are declared and run.
 */
package de.dalvezo.adevital.views.avi;

import android.content.Context;

import com.facebook.device.yearclass.YearClass;

import javax.microedition.khronos.opengles.GL10;

/**
 * Has only static members, and the shown code never calls a constructor of it. It groups the
 * selection method, its Config result and the four private shader strings. Being package-private,
 * it can be used only from the avi package. The shader texts leave it only through
 * Config.fragmentShaderSource, so a chosen source always travels together with the particle
 * settings picked for it.
 */
class ShaderCompatibility {

    /**
     * Returns a newly built Config on every call and caches nothing here, so each call repeats the
     * year-class lookup and, on newer devices, the two glGetString calls. The year class decides
     * first and short-circuits: below 2013 the gl argument is never touched. From 2013 on, gl must
     * belong to an OpenGL ES context that is current on the calling thread, because glGetString
     * needs one. Worked example: year 2016, renderer classed HIGH and version parsed as 3 give the
     * HIGH source, 64 particles, particles on and eglVersion 3.
     */
    public static Config getShaderCompatibilityConfig(Context context, GL10 gl) {
        // Declared without a value so that Java's definite-assignment rule checks that each branch
        // below assigns it. A new if branch or switch case that forgets to assign it fails to
        // compile at the return, instead of letting an unset value slip out.
        Config config;

        // YearClass.get estimates from the device's hardware the year in which such a device would
        // have counted as high-end. The value is read once and only compared with 2013, so any
        // result below that, including a negative one, lands on the fixed low path.
        int activeYearClass = YearClass.get(context);
        // The boundary is exclusive: 2012 takes the fixed low setup, while 2013 goes on to probe
        // the GPU. Because this test comes first, an older device never needs the GL strings, and
        // its result does not depend on what the driver reports as renderer or version.
        if (activeYearClass < 2013) {
            // The fixed low setup has the LOW class and eglVersion set to 2 without parsing
            // GL_VERSION. It takes the LOW source, which declares no glare or wind textures, with
            // particleCount 0 and shouldDrawParticles false. It is the only path that turns
            // particles off; the GL-probed LOW case in the switch keeps them on with 24.
            config = new Config(GpuClassUtility.GpuClass.LOW, 2, FRAGMENT_SHADER_SOURCE_LOW, 0, false);
        } else {
            // In OpenGL ES the GL_VERSION string starts with the text OpenGL ES, followed by the
            // major and minor numbers and optional vendor text; getEsVersion reduces it to an int.
            // That int is stored on every probed path, but it only steers the choice for MEDIUM
            // GPUs, where it is compared with 2.
            int eglVersion = GpuClassUtility.getEsVersion(gl.glGetString(GL10.GL_VERSION));
            // GL_RENDERER holds the driver's name for the GPU, and getGpuClass sorts it into a
            // GpuClass such as HIGH, MEDIUM or LOW. The switch that follows needs a non-null
            // value, because a Java switch on a null enum reference throws NullPointerException
            // before any case is tried.
            GpuClassUtility.GpuClass gpuClass = GpuClassUtility.getGpuClass(gl.glGetString(GL10.GL_RENDERER));

            // There are three outcomes: HIGH, MEDIUM split by version, and everything else.
            // Particle counts rise with capability: 24 for the default, 32 for MEDIUM at version 2
            // or lower, and 64 for MEDIUM above 2 and for HIGH. All three outcomes keep particles
            // on, unlike the year-class path.
            switch (gpuClass) {
                // Case labels name the enum constants unqualified, as a Java switch on an enum
                // requires. Each case ends in break, so exactly one assignment runs and the order
                // of the cases does not change the result.
                case HIGH:
                    // HIGH ignores eglVersion for the choice and always gets the full source,
                    // which adds four glare lookups and the wind texture in sphereColor, plus 64
                    // particles. The parsed version is still kept in the Config for any reader of
                    // that field.
                    config = new Config(gpuClass, eglVersion, FRAGMENT_SHADER_SOURCE_HIGH, 64, true);
                    // Without this break, HIGH would fall through into the MEDIUM case and replace
                    // the HIGH setup with one of the MEDIUM ones.
                    break;
                // MEDIUM is the only class for which the parsed version changes the chosen shader
                // text.
                case MEDIUM:
                    // With eglVersion 3 the test eglVersion > 2 holds, and the result matches HIGH
                    // in shader passes and particle count, differing only in gpuClass. With
                    // eglVersion 2 the test fails, and the lighter MEDIUM source, which drops the
                    // glare and wind passes, comes with 32 particles.
                    config = eglVersion > 2
                            ? new Config(gpuClass, eglVersion, FRAGMENT_SHADER_SOURCE_MEDIUM_ES3, 64, true)
                            : new Config(gpuClass, eglVersion, FRAGMENT_SHADER_SOURCE_MEDIUM, 32, true);
                    // Without this break, MEDIUM would fall through into default and overwrite its
                    // config with the LOW source and 24 particles.
                    break;
                // Any class that is neither HIGH nor MEDIUM, LOW included, lands here. It uses the
                // same LOW source as old devices but, unlike the year-class path, keeps particles
                // on with 24 and stores the parsed eglVersion instead of a fixed 2.
                default:
                    config = new Config(gpuClass, eglVersion, FRAGMENT_SHADER_SOURCE_LOW, 24, true);
                    break;
            }
        }

        // Every path above assigns a newly built Config before reaching here, so the method never
        // returns null. It can end early only through an exception from the library calls, the GL
        // queries or the switch.
        return config;
    }

    /**
     * Immutable description of the chosen setup: every field is final and set once in the private
     * constructor, so a Config cannot change after the selection method returns it. The fields are
     * package-private with no getters, so code in the same package reads them directly. No class
     * outside this file can build one with an arbitrary mix of source and particle settings.
     */
    public static class Config {
        /**
         * GPU class the choice was based on. On the year-class path it is set to LOW without
         * reading GL_RENDERER, so it can differ from what getGpuClass would report for the same
         * device.
         */
        final GpuClassUtility.GpuClass gpuClass;
        /**
         * Either the fixed 2 from the year-class path or the int that getEsVersion parsed from
         * GL_VERSION. It affects which source is picked only in the MEDIUM case.
         */
        final int eglVersion;
        /**
         * Full text of a GLSL ES fragment shader, one of the four private constants. It has no
         * #version line and declares uniforms whose values come from outside the shader. The HIGH
         * and MEDIUM_ES3 texts declare two more texture samplers than the other two.
         */
        final String fragmentShaderSource;
        /**
         * Particle budget, one of 0, 24, 32 or 64 as chosen in the selection method. None of the
         * four shader texts reads it; their fat molecule effect always evaluates three blobs, so
         * this number does not change the fragment shader's output.
         */
        final int particleCount;
        /**
         * False only on the year-class path, where particleCount is also 0. Every GL-probed path
         * sets it to true with a positive count, so the two fields always agree.
         */
        final boolean shouldDrawParticles;

        /**
         * Private, yet callable from getShaderCompatibilityConfig, because Java lets an enclosing
         * class use a nested class's private members. Arguments are stored as given, with no
         * checks; the selection method always passes one of its own shader constants and a fixed
         * count.
         */
        private Config(GpuClassUtility.GpuClass gpuClass, int eglVersion, String fragmentShaderSource, int particleCount, boolean shouldDrawParticles) {
            this.gpuClass = gpuClass;
            this.eglVersion = eglVersion;
            this.fragmentShaderSource = fragmentShaderSource;
            this.particleCount = particleCount;
            this.shouldDrawParticles = shouldDrawParticles;
        }

        /**
         * Overrides Object.toString; the annotation makes the compiler reject the method if its
         * signature ever stops matching.
         */
        @Override
        public String toString() {
            // Prints every field except fragmentShaderSource, so a logged Config is one short line
            // rather than several hundred lines of GLSL. The source can still be told apart from
            // gpuClass, eglVersion and particleCount, which together decide it.
            return "ShaderCompatibility.Config{" +
                    "gpuClass=" + gpuClass +
                    ", eglVersion=" + eglVersion +
                    ", particleCount=" + particleCount +
                    ", shouldDrawParticles=" + shouldDrawParticles +
                    '}';
        }
    }

    /**
     * Full fragment shader, used for HIGH GPUs and for MEDIUM GPUs above version 2. main maps each
     * fragment to p in [-1,1], with x scaled by width over height, so 1080 by 1920 gives x in
     * [-0.5625, 0.5625], and gets a signed height from heightMap. Inside the shape, where height
     * is positive, it takes a normal from calcNormal, ring colours from sphereColor and a cube-map
     * reflection weighted by fre squared plus 1, which is 1 facing the camera and 2 at the rim.
     * Fat blobs are then mixed in. Negative height draws the outer halo.
     */
    private final static String FRAGMENT_SHADER_SOURCE_HIGH =
            "#ifdef GL_FRAGMENT_PRECISION_HIGH\n" +
                    "precision highp float;\n" +
                    "#else\n" +
                    "precision mediump float;\n" +
                    "#endif\n" +
                    "uniform vec2      resolution;\n" +
                    "uniform float     time;\n" +
                    "uniform vec2      touch;\n" +
                    "uniform float     touchScale;\n" +
                    "uniform vec2      pinchScale;\n" +
                    "\n" +
                    "const float M_E         = 2.71828182845904523536028747135266250;   /* e              */\n" +
                    "const float M_LOG2E     = 1.44269504088896340735992468100189214;   /* log2(e)        */\n" +
                    "const float M_LOG10E    = 0.434294481903251827651128918916605082;  /* log10(e)       */\n" +
                    "const float M_LN2       = 0.693147180559945309417232121458176568;  /* loge(2)        */\n" +
                    "const float M_LN10      = 2.30258509299404568401799145468436421;   /* loge(10)       */\n" +
                    "const float M_2PI       = 6.28318530717958647692528676655900576;   /* 2pi             */\n" +
                    "const float M_PI        = 3.14159265358979323846264338327950288;   /* pi             */\n" +
                    "const float M_PI_2      = 1.57079632679489661923132169163975144;   /* pi/2           */\n" +
                    "const float M_PI_4      = 0.785398163397448309615660845819875721;  /* pi/4           */\n" +
                    "const float M_05_PI     = 0.159154943091895335768883763372514362;  /* 1/2pi           */\n" +
                    "const float M_1_PI      = 0.318309886183790671537767526745028724;  /* 1/pi           */\n" +
                    "const float M_2_PI      = 0.636619772367581343075535053490057448;  /* 2/pi           */\n" +
                    "const float M_2_SQRTPI  = 1.12837916709551257389615890312154517;   /* 2/sqrt(pi)     */\n" +
                    "const float M_SQRT2     = 1.41421356237309504880168872420969808;   /* sqrt(2)        */\n" +
                    "const float M_SQRT1_2   = 0.707106781186547524400844362104849039;  /* 1/sqrt(2)      */\n" +
                    "\n" +
                    "const float     R = 0.7;\n" +
                    "\n" +
                    "// textures\n" +
                    "uniform samplerCube texture_cube1;\n" +
                    "uniform sampler2D texture_displacementmap;\n" +
                    "uniform sampler2D texture_pulse;\n" +
                    "uniform sampler2D texture_glare;\n" +
                    "uniform sampler2D texture_wind;\n" +
                    "\n" +
                    "// Const colors\n" +
                    "const vec3 fatColor = vec3(236.0, 233.0, 199.0) / 255.0;\n" +
                    "\n" +
                    "//\n" +
                    "// Shape\n" +
                    "//\n" +
                    "const float       dispacementmap_offset_normal = 0.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_blood_pressure_min = 1.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_blood_pressure_max = 2.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_activity_min = 3.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_pulse_max = 4.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_sleep_max = 5.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_sleep_min = 6.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_weight_max = 7.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_weight_min = 8.0 / 9.0 + 1.0 / 18.0;\n" +
                    "\n" +
                    "//\n" +
                    "// States\n" +
                    "//\n" +
                    "uniform float     state_normal;\n" +
                    "uniform float     state_weight_min;\n" +
                    "uniform float     state_weight_max;\n" +
                    "uniform float     state_blood_pressure_min;\n" +
                    "uniform float     state_blood_pressure_max;\n" +
                    "uniform float     state_sleep_min;\n" +
                    "uniform float     state_sleep_max;\n" +
                    "uniform float     state_pulse_max;\n" +
                    "uniform float     state_activity_min;\n" +
                    "\n" +
                    "// colors\n" +
                    "uniform float     reflectionOpacity;\n" +
                    "uniform vec3      radianceColor;\n" +
                    "uniform float     radianceIntense;\n" +
                    "uniform float     radiancePower;\n" +
                    "uniform vec3      coreColor1;\n" +
                    "uniform vec3      coreColor2;\n" +
                    "uniform vec3      coreColor3;\n" +
                    "uniform vec3      coreColor4;\n" +
                    "uniform vec3      coreColor5;\n" +
                    "uniform vec3      coreColor6;\n" +
                    "uniform vec3      coreColor7;\n" +
                    "uniform float     coreRadius1;\n" +
                    "uniform float     coreRadius2;\n" +
                    "uniform float     coreRadius3;\n" +
                    "uniform float     coreRadius4;\n" +
                    "uniform float     coreRadius5;\n" +
                    "uniform float     coreRadius6;\n" +
                    "uniform float     coreRadius7;\n" +
                    "\n" +
                    "// shape\n" +
                    "uniform float     morph;\n" +
                    "uniform float     coreMorph;\n" +
                    "\n" +
                    "uniform float     pulseAnimation;\n" +
                    "\n" +
                    "//\n" +
                    "// Helpers\n" +
                    "//\n" +
                    "float rand(in float core, in float time)\n" +
                    "{\n" +
                    "    return fract(sin(dot(vec2(core, time), vec2(12.9875,78.233))) * 4.37585453);\n" +
                    "}\n" +
                    "\n" +
                    "// return outMin if value < inMin and outMax if value > inMax\n" +
                    "float stepMap(in float value, in float inMin, in float inMax, in float outMin, in float outMax)\n" +
                    "{\n" +
                    "    float lessThenRange = step(value, inMin);\n" +
                    "    float greaterThenRange = step(inMax, value);\n" +
                    "    float inRange = (1.0 - lessThenRange) * (1.0 - greaterThenRange);\n" +
                    "    return lessThenRange * outMin +\n" +
                    "    greaterThenRange * outMax +\n" +
                    "    inRange * (outMin + (outMax - outMin) * (value - inMin) / (inMax - inMin));\n" +
                    "}\n" +
                    "\n" +
                    "//\n" +
                    "// Geometry\n" +
                    "//\n" +
                    "// outter AVI form (egg)\n" +
                    "float heightMap(in vec2 p)\n" +
                    "{\n" +
                    "    // morph\n" +
                    "    p += morph * sin(1.5 * p.x + time * 3.5) * sin(2.5 * p.y + time * 1.5);\n" +
                    "    p /= R * (1.0 + pinchScale);\n" +
                    "\n" +
                    "    // angle of a ray\n" +
                    "    float alpha = atan(p.x, p.y) + M_PI;\n" +
                    "    \n" +
                    "    // calculate blending parameters\n" +
                    "    float blending_norm = state_normal\n" +
                    "    + state_weight_min\n" +
                    "    + state_weight_max\n" +
                    "    + state_blood_pressure_min\n" +
                    "    + state_blood_pressure_max\n" +
                    "    + state_sleep_min\n" +
                    "    + state_sleep_max\n" +
                    "    + state_pulse_max\n" +
                    "    + state_activity_min\n" +
                    "    ;\n" +
                    "    \n" +
                    "    float tex_x = 1.0 - alpha * M_05_PI;\n" +
                    "    float scale = 0.0;\n" +
                    "    if (state_normal > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_normal)).x * state_normal;\n" +
                    "    }\n" +
                    "    if (state_weight_min > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_weight_min)).x * state_weight_min;\n" +
                    "    }\n" +
                    "    if (state_weight_max > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_weight_max)).x * state_weight_max;\n" +
                    "    }\n" +
                    "    if (state_blood_pressure_min > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_blood_pressure_min)).x * state_blood_pressure_min;\n" +
                    "    }\n" +
                    "    if (state_blood_pressure_max > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_blood_pressure_max)).x * state_blood_pressure_max;\n" +
                    "    }\n" +
                    "    if (state_sleep_min > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_sleep_min)).x * state_sleep_min;\n" +
                    "    }\n" +
                    "    if (state_sleep_max > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_sleep_max)).x * state_sleep_max;\n" +
                    "    }\n" +
                    "    if (state_pulse_max > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_pulse_max)).x * state_pulse_max;\n" +
                    "    }\n" +
                    "    if (state_activity_min > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_activity_min)).x * state_activity_min;\n" +
                    "    }\n" +
                    "    scale /= blending_norm;\n" +
                    "    \n" +
                    "    // heartbeat\n" +
                    "    scale += state_pulse_max * max(0.0, pow(sin(time * 15.0), 7.0)) / 6.0;\n" +
                    "    \n" +
                    "    // pulsing effect for high/low blood pressure\n" +
                    "    float x = p.x;\n" +
                    "    float y = p.y;\n" +
                    "    float z = 0.0;\n" +
                    "    \n" +
                    "    float d_scale = (sin(time * 5.0) + 1.0) * 0.05  * sin(4. * x + time * 0.75) * sin(4. * y + time * 0.75) * sin(4. * z + time * 0.75);\n" +
                    "    scale += pulseAnimation * d_scale;\n" +
                    "    \n" +
                    "    float h = 1.0 - dot(p / scale, p / scale);\n" +
                    "    h = sign(h) * sqrt(abs(h));\n" +
                    "    \n" +
                    "//    h = h + h *\n" +
                    "    // ripple\n" +
                    "    float ripple = sin(time * 0.05);\n" +
                    "    ripple *= ripple; // ^2\n" +
                    "    ripple *= ripple; // ^4\n" +
                    "    ripple *= ripple; // ^8\n" +
                    "    float ripple_8 = ripple;\n" +
                    "    ripple *= ripple; // ^16\n" +
                    "    ripple *= ripple; // ^32\n" +
                    "    ripple *= ripple_8; // ^40\n" +
                    "    h += ripple * 0.2 * sin(4.5 * p.x + time * 0.7) * sin(4.5 * p.y + time * 0.7);\n" +
                    "    \n" +
                    "    h += cos(p.x * 4.0 + time * 5.) * sin(p.y * 4.0 + time * 5.) * touchScale * (1. - clamp(pow(distance(normalize(p.xy), normalize(touch)), 1.2), 0., 1.));\n" +
                    "    \n" +
                    "    return h;\n" +
                    "}\n" +
                    "\n" +
                    "vec3 calcNormal(in vec2 pos, in float height) {\n" +
                    "    vec3 p = vec3(pos, height);\n" +
                    "    \n" +
                    "    /*\n" +
                    "     surface:\n" +
                    "     (x^2 + y^2 + x^2) * (1 + d_scale)^2 == 1\n" +
                    "     \n" +
                    "     calculate normal as (Fx(p), Fy(p), Fz(p)) where Fx(p) = F(p)/dx and F(p) = (x^2 + y^2 + x^2) * (1 + d_scale)^2\n" +
                    "     */\n" +
                    "    float base_coeff = pulseAnimation * (sin(time * 5.0) + 1.0) * 0.2;\n" +
                    "    \n" +
                    "    vec3 t = 4. * p + vec3(time * 0.75);\n" +
                    "    float d_scale = pulseAnimation * (sin(time * 15.0) + 1.0) * 0.05 * sin(t.x) * sin(t.y) * sin(t.z);\n" +
                    "    \n" +
                    "    vec3 d_scale_v = vec3(base_coeff * sin(t.x) * sin(t.y) * sin(t.z)) / tan(t);\n" +
                    "    \n" +
                    "    float a_coeff = 4. * d_scale + 2. * d_scale * d_scale + 2.;\n" +
                    "    float b_coeff = (2. * d_scale + 2.) * dot(p, p);\n" +
                    "    \n" +
                    "    vec3 d = a_coeff * p + b_coeff * d_scale_v;\n" +
                    "    \n" +
                    "    d += vec3(cos(p.x * 4.0 + time * 25.) * sin(p.y * 4.0 + time * 25.), cos(p.y * 4.0 + time * 25.) * sin(p.x * 4.0 + time * 25.), 0) * touchScale *  (1. - pow(distance(normalize(pos), normalize(touch)), 0.4));\n" +
                    "\n" +
                    "    return normalize(d);\n" +
                    "}\n" +
                    "\n" +
                    "//\n" +
                    "// Colors\n" +
                    "//\n" +
                    "float glare(in vec3 nor, in vec2 shift, in float delay) {\n" +
                    "    float coef = clamp(tan(time + delay), 0.0001, 0.5) * 0.2;\n" +
                    "    vec2 uv = asin(nor.xy + shift.xy) / coef * M_1_PI + vec2(0.5);\n" +
                    "    float opacity = clamp(pow(cos(time), 2.0), 0., 0.3);\n" +
                    "    return opacity * 0.8 * pow(texture2D(texture_glare, uv).x, 0.7);\n" +
                    "}\n" +
                    "\n" +
                    "// avi colors\n" +
                    "vec3 sphereColor(in vec2 p, in float height, in vec3 nor)\n" +
                    "{\n" +
                    "    p += coreMorph * sin(2. * p.x + time * 2.5) * sin(2. * p.y + time * 2.5);\n" +
                    "   // p += vec2(cos(p.x * 20.0) * sin(p.y * 20.0), cos(p.y * 20.0) * sin(p.x * 20.0)) * touchScale * 0.1;\n" +
                    "    \n" +
                    "    p /= R * (1.0 + pinchScale);\n" +
                    "    float t = length(p);\n" +
                    "    \n" +
                    "    vec3 color = mix(coreColor1, coreColor1, stepMap(t, 0.0, coreRadius1, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor2, stepMap(t, coreRadius1, coreRadius2, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor3, stepMap(t, coreRadius2, coreRadius3, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor4, stepMap(t, coreRadius3, coreRadius4, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor5, stepMap(t, coreRadius4, coreRadius5, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor6, stepMap(t, coreRadius5, coreRadius6, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor7, stepMap(t, coreRadius6, coreRadius7, 0.0, 1.0));\n" +
                    "    \n" +
                    "    float h = clamp(1.0 - dot(p, p), 0.0, 1.0);\n" +
                    "    vec2 uv = vec2(atan(p.x, p.y) * M_05_PI + 0.5, h);\n" +
                    "    color += pulseAnimation * (1.7 + sin(time * 10.0)) * 0.5 * texture2D(texture_pulse, uv).xyz;\n" +
                    "    \n" +
                    "    // glares\n" +
                    "    color += glare(nor, vec2(0., 0.), 0.);\n" +
                    "    color += glare(nor, vec2(0.3, 0.2), 0.5);\n" +
                    "    color += glare(nor, vec2(-0.1, -0.2), 0.8);\n" +
                    "    color += glare(nor, vec2(0.4, -0.4), 1.3);\n" +
                    "    \n" +
                    "    //color += 0.1 * touchScale * (1. - pow(distance(normalize(p), normalize(touch)), 0.2));\n" +
                    "    \n" +
                    "    // wind effect\n" +
                    "    uv = asin(nor.xy) * 0.25 * M_1_PI + vec2(0.5 + sin(time * 0.25), 0.5);\n" +
                    "    color += 0.1 * pow(texture2D(texture_wind, uv).x, 2.0);\n" +
                    "    \n" +
                    "    return color;\n" +
                    "}\n" +
                    "\n" +
                    "//\n" +
                    "// Particles\n" +
                    "//\n" +
                    "float fatMoleculeHeight(in vec2 p, in float fatR, in float idx)\n" +
                    "{\n" +
                    "    float s = sin(rand(5.0, idx) * M_2PI + time * 0.5);\n" +
                    "    s *= s;\n" +
                    "    \n" +
                    "    fatR = max(fatR * s + fatR, 0.000001);\n" +
                    "    p /= fatR;\n" +
                    "    \n" +
                    "    return clamp(1.0 - dot(p, p), 0.0, 1.0);\n" +
                    "}\n" +
                    "\n" +
                    "vec4 fatMolecules(in vec2 center)\n" +
                    "{\n" +
                    "    float fatR = 0.15 * state_weight_max * R;\n" +
                    "    vec3 fat;\n" +
                    "    vec2 p = vec2(rand(3.0, 1.0), rand(3.0, 2.0)) * vec2(0.5 * sin(0.3 * M_2PI + time * 2.5) * state_weight_max * R) + center;\n" +
                    "    fat.x = fatMoleculeHeight(p, fatR, 1.0);\n" +
                    "    \n" +
                    "    p = vec2(rand(3.0, 3.0), rand(3.0, 4.0)) * vec2(0.5 * sin(0.6 * M_2PI + time * 0.45 * 5.0) * state_weight_max * R) + center;\n" +
                    "    fat.y = fatMoleculeHeight(p, fatR, 2.0);\n" +
                    "    \n" +
                    "    p = vec2(rand(3.0, 5.0), rand(3.0, 6.0)) * vec2(0.5 * sin(0.9 * M_2PI + time * 0.55 * 5.0) * state_weight_max * R) + center;\n" +
                    "    fat.z = fatMoleculeHeight(p, fatR, 3.0);\n" +
                    "    \n" +
                    "    float h = length(fat);\n" +
                    "    \n" +
                    "    return vec4(fatColor + vec3(h) * 0.15, smoothstep(0.0, 0.4, h));\n" +
                    "}\n" +
                    "\n" +
                    "void main( void )\n" +
                    "{\n" +
                    "vec3 cameraPosition = vec3(0.0, 0.0, 10.0);\n" +
                    "vec2 q = gl_FragCoord.xy / resolution.xy;\n" +
                    "vec2 p = -1.0 + 2.0 * q;\n" +
                    "p.x *= resolution.x/resolution.y;\n" +
                    "float height = heightMap(p);\n" +
                    "vec3 pos = vec3(p, height);\n" +
                    "vec3 viewDirection = normalize(pos - cameraPosition);\n" +
                    "vec3 col = vec3(0.0);\n" +
                    "if (height > 0.0) {\n" +
                    "    // geometry\n" +
                    "    vec3 nor = calcNormal(p, height);\n" +
                    "    vec3 ref = reflect(viewDirection.zyx, nor.zyx);\n" +
                    "    \n" +
                    "    // color\n" +
                    "    col = sphereColor(p, height, nor);\n" +
                    "    float fre = clamp( 1.0 + dot(viewDirection, nor), 0.0, 1.0 );\n" +
                    "    fre = fre * fre + 1.0;\n" +
                    "    vec3 sss = textureCube(texture_cube1, ref).xyz * fre;\n" +
                    "  \n" +
                    "    col += reflectionOpacity*sss;\n" +
                    "\n" +
                    "    vec4 fat = fatMolecules(p);\n" +
                    "    col = mix(col, fat.xyz, fat.w);\n" +
                    "    \n" +
                    "    //      col = (nor + vec3(1.0)) * 0.5;\n" +
                    "    //      col = vec3(height);\n" +
                    "} else {\n" +
                    "  height *= max(max(pinchScale.x, pinchScale.y), 0.0) * 2.0 + 1.0;\n" +
                    "  height /= radianceIntense * R;\n" +
                    "  height = pow(abs(height), radiancePower);\n" +
                    "  col += mix(radianceColor, vec3(1.0), height);\n" +
                    "}\n" +
                    "gl_FragColor = vec4(col, 1.0);\n" +
                    "}";

    /**
     * Lighter variant for MEDIUM GPUs whose version parses as 2 or lower. It declares no
     * texture_glare or texture_wind samplers, and its glare function and both texture additions
     * are commented out, so sphereColor adds only the bands and the pulse texture. heightMap,
     * shared by all four texts, samples the displacement map at tex_x = 1 - (atan(x,y)+pi)/(2pi),
     * giving 0.5 straight up and 0.25 straight right. Each state reads its own row centre k/9 +
     * 1/18, from 0.0556 for normal to 0.9444 for weight_min. The weighted sum is divided by the
     * sum of all nine states, which assumes that sum is nonzero.
     */
    private final static String FRAGMENT_SHADER_SOURCE_MEDIUM =
            "#ifdef GL_FRAGMENT_PRECISION_HIGH\n" +
                    "precision highp float;\n" +
                    "#else\n" +
                    "precision mediump float;\n" +
                    "#endif\n" +
                    "uniform vec2      resolution;\n" +
                    "uniform float     time;\n" +
                    "uniform vec2      touch;\n" +
                    "uniform float     touchScale;\n" +
                    "uniform vec2      pinchScale;\n" +
                    "\n" +
                    "const float M_E         = 2.71828182845904523536028747135266250;   /* e              */\n" +
                    "const float M_LOG2E     = 1.44269504088896340735992468100189214;   /* log2(e)        */\n" +
                    "const float M_LOG10E    = 0.434294481903251827651128918916605082;  /* log10(e)       */\n" +
                    "const float M_LN2       = 0.693147180559945309417232121458176568;  /* loge(2)        */\n" +
                    "const float M_LN10      = 2.30258509299404568401799145468436421;   /* loge(10)       */\n" +
                    "const float M_2PI       = 6.28318530717958647692528676655900576;   /* 2pi             */\n" +
                    "const float M_PI        = 3.14159265358979323846264338327950288;   /* pi             */\n" +
                    "const float M_PI_2      = 1.57079632679489661923132169163975144;   /* pi/2           */\n" +
                    "const float M_PI_4      = 0.785398163397448309615660845819875721;  /* pi/4           */\n" +
                    "const float M_05_PI     = 0.159154943091895335768883763372514362;  /* 1/2pi           */\n" +
                    "const float M_1_PI      = 0.318309886183790671537767526745028724;  /* 1/pi           */\n" +
                    "const float M_2_PI      = 0.636619772367581343075535053490057448;  /* 2/pi           */\n" +
                    "const float M_2_SQRTPI  = 1.12837916709551257389615890312154517;   /* 2/sqrt(pi)     */\n" +
                    "const float M_SQRT2     = 1.41421356237309504880168872420969808;   /* sqrt(2)        */\n" +
                    "const float M_SQRT1_2   = 0.707106781186547524400844362104849039;  /* 1/sqrt(2)      */\n" +
                    "\n" +
                    "const float     R = 0.7;\n" +
                    "\n" +
                    "// textures\n" +
                    "uniform samplerCube texture_cube1;\n" +
                    "uniform sampler2D texture_displacementmap;\n" +
                    "uniform sampler2D texture_pulse;\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "// Const colors\n" +
                    "const vec3 fatColor = vec3(236.0, 233.0, 199.0) / 255.0;\n" +
                    "\n" +
                    "//\n" +
                    "// Shape\n" +
                    "//\n" +
                    "const float       dispacementmap_offset_normal = 0.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_blood_pressure_min = 1.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_blood_pressure_max = 2.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_activity_min = 3.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_pulse_max = 4.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_sleep_max = 5.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_sleep_min = 6.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_weight_max = 7.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_weight_min = 8.0 / 9.0 + 1.0 / 18.0;\n" +
                    "\n" +
                    "//\n" +
                    "// States\n" +
                    "//\n" +
                    "uniform float     state_normal;\n" +
                    "uniform float     state_weight_min;\n" +
                    "uniform float     state_weight_max;\n" +
                    "uniform float     state_blood_pressure_min;\n" +
                    "uniform float     state_blood_pressure_max;\n" +
                    "uniform float     state_sleep_min;\n" +
                    "uniform float     state_sleep_max;\n" +
                    "uniform float     state_pulse_max;\n" +
                    "uniform float     state_activity_min;\n" +
                    "\n" +
                    "// colors\n" +
                    "uniform float     reflectionOpacity;\n" +
                    "uniform vec3      radianceColor;\n" +
                    "uniform float     radianceIntense;\n" +
                    "uniform float     radiancePower;\n" +
                    "uniform vec3      coreColor1;\n" +
                    "uniform vec3      coreColor2;\n" +
                    "uniform vec3      coreColor3;\n" +
                    "uniform vec3      coreColor4;\n" +
                    "uniform vec3      coreColor5;\n" +
                    "uniform vec3      coreColor6;\n" +
                    "uniform vec3      coreColor7;\n" +
                    "uniform float     coreRadius1;\n" +
                    "uniform float     coreRadius2;\n" +
                    "uniform float     coreRadius3;\n" +
                    "uniform float     coreRadius4;\n" +
                    "uniform float     coreRadius5;\n" +
                    "uniform float     coreRadius6;\n" +
                    "uniform float     coreRadius7;\n" +
                    "\n" +
                    "// shape\n" +
                    "uniform float     morph;\n" +
                    "uniform float     coreMorph;\n" +
                    "\n" +
                    "uniform float     pulseAnimation;\n" +
                    "\n" +
                    "//\n" +
                    "// Helpers\n" +
                    "//\n" +
                    "float rand(in float core, in float time)\n" +
                    "{\n" +
                    "    return fract(sin(dot(vec2(core, time), vec2(12.9875,78.233))) * 4.37585453);\n" +
                    "}\n" +
                    "\n" +
                    "// return outMin if value < inMin and outMax if value > inMax\n" +
                    "float stepMap(in float value, in float inMin, in float inMax, in float outMin, in float outMax)\n" +
                    "{\n" +
                    "    float lessThenRange = step(value, inMin);\n" +
                    "    float greaterThenRange = step(inMax, value);\n" +
                    "    float inRange = (1.0 - lessThenRange) * (1.0 - greaterThenRange);\n" +
                    "    return lessThenRange * outMin +\n" +
                    "    greaterThenRange * outMax +\n" +
                    "    inRange * (outMin + (outMax - outMin) * (value - inMin) / (inMax - inMin));\n" +
                    "}\n" +
                    "\n" +
                    "//\n" +
                    "// Geometry\n" +
                    "//\n" +
                    "// outter AVI form (egg)\n" +
                    "float heightMap(in vec2 p)\n" +
                    "{\n" +
                    "    // morph\n" +
                    "    p += morph * sin(1.5 * p.x + time * 3.5) * sin(2.5 * p.y + time * 1.5);\n" +
                    "    p /= R * (1.0 + pinchScale);\n" +
                    "\n" +
                    "    // angle of a ray\n" +
                    "    float alpha = atan(p.x, p.y) + M_PI;\n" +
                    "\n" +
                    "    // calculate blending parameters\n" +
                    "    float blending_norm = state_normal\n" +
                    "    + state_weight_min\n" +
                    "    + state_weight_max\n" +
                    "    + state_blood_pressure_min\n" +
                    "    + state_blood_pressure_max\n" +
                    "    + state_sleep_min\n" +
                    "    + state_sleep_max\n" +
                    "    + state_pulse_max\n" +
                    "    + state_activity_min\n" +
                    "    ;\n" +
                    "\n" +
                    "    float tex_x = 1.0 - alpha * M_05_PI;\n" +
                    "    float scale = 0.0;\n" +
                    "    if (state_normal > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_normal)).x * state_normal;\n" +
                    "    }\n" +
                    "    if (state_weight_min > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_weight_min)).x * state_weight_min;\n" +
                    "    }\n" +
                    "    if (state_weight_max > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_weight_max)).x * state_weight_max;\n" +
                    "    }\n" +
                    "    if (state_blood_pressure_min > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_blood_pressure_min)).x * state_blood_pressure_min;\n" +
                    "    }\n" +
                    "    if (state_blood_pressure_max > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_blood_pressure_max)).x * state_blood_pressure_max;\n" +
                    "    }\n" +
                    "    if (state_sleep_min > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_sleep_min)).x * state_sleep_min;\n" +
                    "    }\n" +
                    "    if (state_sleep_max > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_sleep_max)).x * state_sleep_max;\n" +
                    "    }\n" +
                    "    if (state_pulse_max > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_pulse_max)).x * state_pulse_max;\n" +
                    "    }\n" +
                    "    if (state_activity_min > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_activity_min)).x * state_activity_min;\n" +
                    "    }\n" +
                    "    scale /= blending_norm;\n" +
                    "\n" +
                    "    // heartbeat\n" +
                    "    scale += state_pulse_max * max(0.0, pow(sin(time * 15.0), 7.0)) / 6.0;\n" +
                    "\n" +
                    "    // pulsing effect for high/low blood pressure\n" +
                    "    float x = p.x;\n" +
                    "    float y = p.y;\n" +
                    "    float z = 0.0;\n" +
                    "\n" +
                    "    float d_scale = (sin(time * 5.0) + 1.0) * 0.05  * sin(4. * x + time * 0.75) * sin(4. * y + time * 0.75) * sin(4. * z + time * 0.75);\n" +
                    "    scale += pulseAnimation * d_scale;\n" +
                    "\n" +
                    "    float h = 1.0 - dot(p / scale, p / scale);\n" +
                    "    h = sign(h) * sqrt(abs(h));\n" +
                    "\n" +
                    "//    h = h + h *\n" +
                    "    // ripple\n" +
                    "    float ripple = sin(time * 0.05);\n" +
                    "    ripple *= ripple; // ^2\n" +
                    "    ripple *= ripple; // ^4\n" +
                    "    ripple *= ripple; // ^8\n" +
                    "    float ripple_8 = ripple;\n" +
                    "    ripple *= ripple; // ^16\n" +
                    "    ripple *= ripple; // ^32\n" +
                    "    ripple *= ripple_8; // ^40\n" +
                    "    h += ripple * 0.2 * sin(4.5 * p.x + time * 0.7) * sin(4.5 * p.y + time * 0.7);\n" +
                    "\n" +
                    "    h += cos(p.x * 4.0 + time * 5.) * sin(p.y * 4.0 + time * 5.) * touchScale * (1. - clamp(pow(distance(normalize(p.xy), normalize(touch)), 1.2), 0., 1.));\n" +
                    "\n" +
                    "    return h;\n" +
                    "}\n" +
                    "\n" +
                    "vec3 calcNormal(in vec2 pos, in float height) {\n" +
                    "    vec3 p = vec3(pos, height);\n" +
                    "\n" +
                    "    /*\n" +
                    "     surface:\n" +
                    "     (x^2 + y^2 + x^2) * (1 + d_scale)^2 == 1\n" +
                    "\n" +
                    "     calculate normal as (Fx(p), Fy(p), Fz(p)) where Fx(p) = F(p)/dx and F(p) = (x^2 + y^2 + x^2) * (1 + d_scale)^2\n" +
                    "     */\n" +
                    "    float base_coeff = pulseAnimation * (sin(time * 5.0) + 1.0) * 0.2;\n" +
                    "\n" +
                    "    vec3 t = 4. * p + vec3(time * 0.75);\n" +
                    "    float d_scale = pulseAnimation * (sin(time * 15.0) + 1.0) * 0.05 * sin(t.x) * sin(t.y) * sin(t.z);\n" +
                    "\n" +
                    "    vec3 d_scale_v = vec3(base_coeff * sin(t.x) * sin(t.y) * sin(t.z)) / tan(t);\n" +
                    "\n" +
                    "    float a_coeff = 4. * d_scale + 2. * d_scale * d_scale + 2.;\n" +
                    "    float b_coeff = (2. * d_scale + 2.) * dot(p, p);\n" +
                    "\n" +
                    "    vec3 d = a_coeff * p + b_coeff * d_scale_v;\n" +
                    "\n" +
                    "    d += vec3(cos(p.x * 4.0 + time * 25.) * sin(p.y * 4.0 + time * 25.), cos(p.y * 4.0 + time * 25.) * sin(p.x * 4.0 + time * 25.), 0) * touchScale *  (1. - pow(distance(normalize(pos), normalize(touch)), 0.4));\n" +
                    "\n" +
                    "    return normalize(d);\n" +
                    "}\n" +
                    "\n" +
                    "//\n" +
                    "// Colors\n" +
                    "//\n" +
                    "//float glare(in vec3 nor, in vec2 shift, in float delay) {\n" +
                    "  //  float coef = clamp(tan(time + delay), 0.0001, 0.5) * 0.2;\n" +
                    "//    vec2 uv = asin(nor.xy + shift.xy) / coef * M_1_PI + vec2(0.5);\n" +
                    "//    float opacity = clamp(pow(cos(time), 2.0), 0., 0.3);\n" +
                    "//    return opacity * 0.8 * pow(texture2D(texture_glare, uv).x, 0.7);\n" +
                    "//}\n" +
                    "\n" +
                    "// avi colors\n" +
                    "vec3 sphereColor(in vec2 p, in float height, in vec3 nor)\n" +
                    "{\n" +
                    "    p += coreMorph * sin(2. * p.x + time * 2.5) * sin(2. * p.y + time * 2.5);\n" +
                    "   // p += vec2(cos(p.x * 20.0) * sin(p.y * 20.0), cos(p.y * 20.0) * sin(p.x * 20.0)) * touchScale * 0.1;\n" +
                    "\n" +
                    "    p /= R * (1.0 + pinchScale);\n" +
                    "    float t = length(p);\n" +
                    "\n" +
                    "    vec3 color = mix(coreColor1, coreColor1, stepMap(t, 0.0, coreRadius1, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor2, stepMap(t, coreRadius1, coreRadius2, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor3, stepMap(t, coreRadius2, coreRadius3, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor4, stepMap(t, coreRadius3, coreRadius4, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor5, stepMap(t, coreRadius4, coreRadius5, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor6, stepMap(t, coreRadius5, coreRadius6, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor7, stepMap(t, coreRadius6, coreRadius7, 0.0, 1.0));\n" +
                    "\n" +
                    "    float h = clamp(1.0 - dot(p, p), 0.0, 1.0);\n" +
                    "    vec2 uv = vec2(atan(p.x, p.y) * M_05_PI + 0.5, h);\n" +
                    "    color += pulseAnimation * (1.7 + sin(time * 10.0)) * 0.5 * texture2D(texture_pulse, uv).xyz;\n" +
                    "\n" +
                    "    // glares\n" +
                    "    //color += glare(nor, vec2(0., 0.), 0.);\n" +
                    "    //color += glare(nor, vec2(0.3, 0.2), 0.5);\n" +
                    "    //color += glare(nor, vec2(-0.1, -0.2), 0.8);\n" +
                    "    //color += glare(nor, vec2(0.4, -0.4), 1.3);\n" +
                    "\n" +
                    "    //color += 0.1 * touchScale * (1. - pow(distance(normalize(p), normalize(touch)), 0.2));\n" +
                    "\n" +
                    "    // wind effect\n" +
                    "    uv = asin(nor.xy) * 0.25 * M_1_PI + vec2(0.5 + sin(time * 0.25), 0.5);\n" +
                    "    //color += 0.1 * pow(texture2D(texture_wind, uv).x, 2.0);\n" +
                    "\n" +
                    "    return color;\n" +
                    "}\n" +
                    "\n" +
                    "//\n" +
                    "// Particles\n" +
                    "//\n" +
                    "float fatMoleculeHeight(in vec2 p, in float fatR, in float idx)\n" +
                    "{\n" +
                    "    float s = sin(rand(5.0, idx) * M_2PI + time * 0.5);\n" +
                    "    s *= s;\n" +
                    "\n" +
                    "    fatR = max(fatR * s + fatR, 0.000001);\n" +
                    "    p /= fatR;\n" +
                    "\n" +
                    "    return clamp(1.0 - dot(p, p), 0.0, 1.0);\n" +
                    "}\n" +
                    "\n" +
                    "vec4 fatMolecules(in vec2 center)\n" +
                    "{\n" +
                    "    float fatR = 0.15 * state_weight_max * R;\n" +
                    "    vec3 fat;\n" +
                    "    vec2 p = vec2(rand(3.0, 1.0), rand(3.0, 2.0)) * vec2(0.5 * sin(0.3 * M_2PI + time * 2.5) * state_weight_max * R) + center;\n" +
                    "    fat.x = fatMoleculeHeight(p, fatR, 1.0);\n" +
                    "\n" +
                    "    p = vec2(rand(3.0, 3.0), rand(3.0, 4.0)) * vec2(0.5 * sin(0.6 * M_2PI + time * 0.45 * 5.0) * state_weight_max * R) + center;\n" +
                    "    fat.y = fatMoleculeHeight(p, fatR, 2.0);\n" +
                    "\n" +
                    "    p = vec2(rand(3.0, 5.0), rand(3.0, 6.0)) * vec2(0.5 * sin(0.9 * M_2PI + time * 0.55 * 5.0) * state_weight_max * R) + center;\n" +
                    "    fat.z = fatMoleculeHeight(p, fatR, 3.0);\n" +
                    "\n" +
                    "    float h = length(fat);\n" +
                    "\n" +
                    "    return vec4(fatColor + vec3(h) * 0.15, smoothstep(0.0, 0.4, h));\n" +
                    "}\n" +
                    "\n" +
                    "void main( void )\n" +
                    "{\n" +
                    "vec3 cameraPosition = vec3(0.0, 0.0, 10.0);\n" +
                    "vec2 q = gl_FragCoord.xy / resolution.xy;\n" +
                    "vec2 p = -1.0 + 2.0 * q;\n" +
                    "p.x *= resolution.x/resolution.y;\n" +
                    "float height = heightMap(p);\n" +
                    "vec3 pos = vec3(p, height);\n" +
                    "vec3 viewDirection = normalize(pos - cameraPosition);\n" +
                    "vec3 col = vec3(0.0);\n" +
                    "if (height > 0.0) {\n" +
                    "    // geometry\n" +
                    "    vec3 nor = calcNormal(p, height);\n" +
                    "    vec3 ref = reflect(viewDirection.zyx, nor.zyx);\n" +
                    "\n" +
                    "    // color\n" +
                    "    col = sphereColor(p, height, nor);\n" +
                    "    float fre = clamp( 1.0 + dot(viewDirection, nor), 0.0, 1.0 );\n" +
                    "    fre = fre * fre + 1.0;\n" +
                    "    vec3 sss = textureCube(texture_cube1, ref).xyz * fre;\n" +
                    "\n" +
                    "    col += reflectionOpacity*sss;\n" +
                    "\n" +
                    "    vec4 fat = fatMolecules(p);\n" +
                    "    col = mix(col, fat.xyz, fat.w);\n" +
                    "\n" +
                    "    //      col = (nor + vec3(1.0)) * 0.5;\n" +
                    "    //      col = vec3(height);\n" +
                    "} else {\n" +
                    "  height *= max(max(pinchScale.x, pinchScale.y), 0.0) * 2.0 + 1.0;\n" +
                    "  height /= radianceIntense * R;\n" +
                    "  height = pow(abs(height), radiancePower);\n" +
                    "  col += mix(radianceColor, vec3(1.0), height);\n" +
                    "}\n" +
                    "gl_FragColor = vec4(col, 1.0);\n" +
                    "}";

    /**
     * Chosen for MEDIUM GPUs whose version parses above 2, and carries the same glare and wind
     * passes as the HIGH text. It has no #version line, so drivers compile it as GLSL ES 1.00,
     * where texture2D, textureCube and gl_FragColor are valid and which ES 3 contexts also accept.
     * In glare, tan(time + delay) is clamped to [0.0001, 0.5] and scaled by 0.2, so coef lies in
     * [0.00002, 0.1]. The opacity, cos(time) squared, is capped at 0.3, so each of the four glare
     * calls adds at most 0.24 times the texture value raised to 0.7.
     */
    private final static String FRAGMENT_SHADER_SOURCE_MEDIUM_ES3 =
            "#ifdef GL_FRAGMENT_PRECISION_HIGH\n" +
                    "precision highp float;\n" +
                    "#else\n" +
                    "precision mediump float;\n" +
                    "#endif\n" +
                    "uniform vec2      resolution;\n" +
                    "uniform float     time;\n" +
                    "uniform vec2      touch;\n" +
                    "uniform float     touchScale;\n" +
                    "uniform vec2      pinchScale;\n" +
                    "\n" +
                    "const float M_E         = 2.71828182845904523536028747135266250;   /* e              */\n" +
                    "const float M_LOG2E     = 1.44269504088896340735992468100189214;   /* log2(e)        */\n" +
                    "const float M_LOG10E    = 0.434294481903251827651128918916605082;  /* log10(e)       */\n" +
                    "const float M_LN2       = 0.693147180559945309417232121458176568;  /* loge(2)        */\n" +
                    "const float M_LN10      = 2.30258509299404568401799145468436421;   /* loge(10)       */\n" +
                    "const float M_2PI       = 6.28318530717958647692528676655900576;   /* 2pi             */\n" +
                    "const float M_PI        = 3.14159265358979323846264338327950288;   /* pi             */\n" +
                    "const float M_PI_2      = 1.57079632679489661923132169163975144;   /* pi/2           */\n" +
                    "const float M_PI_4      = 0.785398163397448309615660845819875721;  /* pi/4           */\n" +
                    "const float M_05_PI     = 0.159154943091895335768883763372514362;  /* 1/2pi           */\n" +
                    "const float M_1_PI      = 0.318309886183790671537767526745028724;  /* 1/pi           */\n" +
                    "const float M_2_PI      = 0.636619772367581343075535053490057448;  /* 2/pi           */\n" +
                    "const float M_2_SQRTPI  = 1.12837916709551257389615890312154517;   /* 2/sqrt(pi)     */\n" +
                    "const float M_SQRT2     = 1.41421356237309504880168872420969808;   /* sqrt(2)        */\n" +
                    "const float M_SQRT1_2   = 0.707106781186547524400844362104849039;  /* 1/sqrt(2)      */\n" +
                    "\n" +
                    "const float     R = 0.7;\n" +
                    "\n" +
                    "// textures\n" +
                    "uniform samplerCube texture_cube1;\n" +
                    "uniform sampler2D texture_displacementmap;\n" +
                    "uniform sampler2D texture_pulse;\n" +
                    "uniform sampler2D texture_glare;\n" +
                    "uniform sampler2D texture_wind;\n" +
                    "\n" +
                    "// Const colors\n" +
                    "const vec3 fatColor = vec3(236.0, 233.0, 199.0) / 255.0;\n" +
                    "\n" +
                    "//\n" +
                    "// Shape\n" +
                    "//\n" +
                    "const float       dispacementmap_offset_normal = 0.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_blood_pressure_min = 1.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_blood_pressure_max = 2.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_activity_min = 3.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_pulse_max = 4.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_sleep_max = 5.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_sleep_min = 6.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_weight_max = 7.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_weight_min = 8.0 / 9.0 + 1.0 / 18.0;\n" +
                    "\n" +
                    "//\n" +
                    "// States\n" +
                    "//\n" +
                    "uniform float     state_normal;\n" +
                    "uniform float     state_weight_min;\n" +
                    "uniform float     state_weight_max;\n" +
                    "uniform float     state_blood_pressure_min;\n" +
                    "uniform float     state_blood_pressure_max;\n" +
                    "uniform float     state_sleep_min;\n" +
                    "uniform float     state_sleep_max;\n" +
                    "uniform float     state_pulse_max;\n" +
                    "uniform float     state_activity_min;\n" +
                    "\n" +
                    "// colors\n" +
                    "uniform float     reflectionOpacity;\n" +
                    "uniform vec3      radianceColor;\n" +
                    "uniform float     radianceIntense;\n" +
                    "uniform float     radiancePower;\n" +
                    "uniform vec3      coreColor1;\n" +
                    "uniform vec3      coreColor2;\n" +
                    "uniform vec3      coreColor3;\n" +
                    "uniform vec3      coreColor4;\n" +
                    "uniform vec3      coreColor5;\n" +
                    "uniform vec3      coreColor6;\n" +
                    "uniform vec3      coreColor7;\n" +
                    "uniform float     coreRadius1;\n" +
                    "uniform float     coreRadius2;\n" +
                    "uniform float     coreRadius3;\n" +
                    "uniform float     coreRadius4;\n" +
                    "uniform float     coreRadius5;\n" +
                    "uniform float     coreRadius6;\n" +
                    "uniform float     coreRadius7;\n" +
                    "\n" +
                    "// shape\n" +
                    "uniform float     morph;\n" +
                    "uniform float     coreMorph;\n" +
                    "\n" +
                    "uniform float     pulseAnimation;\n" +
                    "\n" +
                    "//\n" +
                    "// Helpers\n" +
                    "//\n" +
                    "float rand(in float core, in float time)\n" +
                    "{\n" +
                    "    return fract(sin(dot(vec2(core, time), vec2(12.9875,78.233))) * 4.37585453);\n" +
                    "}\n" +
                    "\n" +
                    "// return outMin if value < inMin and outMax if value > inMax\n" +
                    "float stepMap(in float value, in float inMin, in float inMax, in float outMin, in float outMax)\n" +
                    "{\n" +
                    "    float lessThenRange = step(value, inMin);\n" +
                    "    float greaterThenRange = step(inMax, value);\n" +
                    "    float inRange = (1.0 - lessThenRange) * (1.0 - greaterThenRange);\n" +
                    "    return lessThenRange * outMin +\n" +
                    "    greaterThenRange * outMax +\n" +
                    "    inRange * (outMin + (outMax - outMin) * (value - inMin) / (inMax - inMin));\n" +
                    "}\n" +
                    "\n" +
                    "//\n" +
                    "// Geometry\n" +
                    "//\n" +
                    "// outter AVI form (egg)\n" +
                    "float heightMap(in vec2 p)\n" +
                    "{\n" +
                    "    // morph\n" +
                    "    p += morph * sin(1.5 * p.x + time * 3.5) * sin(2.5 * p.y + time * 1.5);\n" +
                    "    p /= R * (1.0 + pinchScale);\n" +
                    "\n" +
                    "    // angle of a ray\n" +
                    "    float alpha = atan(p.x, p.y) + M_PI;\n" +
                    "    \n" +
                    "    // calculate blending parameters\n" +
                    "    float blending_norm = state_normal\n" +
                    "    + state_weight_min\n" +
                    "    + state_weight_max\n" +
                    "    + state_blood_pressure_min\n" +
                    "    + state_blood_pressure_max\n" +
                    "    + state_sleep_min\n" +
                    "    + state_sleep_max\n" +
                    "    + state_pulse_max\n" +
                    "    + state_activity_min\n" +
                    "    ;\n" +
                    "    \n" +
                    "    float tex_x = 1.0 - alpha * M_05_PI;\n" +
                    "    float scale = 0.0;\n" +
                    "    if (state_normal > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_normal)).x * state_normal;\n" +
                    "    }\n" +
                    "    if (state_weight_min > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_weight_min)).x * state_weight_min;\n" +
                    "    }\n" +
                    "    if (state_weight_max > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_weight_max)).x * state_weight_max;\n" +
                    "    }\n" +
                    "    if (state_blood_pressure_min > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_blood_pressure_min)).x * state_blood_pressure_min;\n" +
                    "    }\n" +
                    "    if (state_blood_pressure_max > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_blood_pressure_max)).x * state_blood_pressure_max;\n" +
                    "    }\n" +
                    "    if (state_sleep_min > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_sleep_min)).x * state_sleep_min;\n" +
                    "    }\n" +
                    "    if (state_sleep_max > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_sleep_max)).x * state_sleep_max;\n" +
                    "    }\n" +
                    "    if (state_pulse_max > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_pulse_max)).x * state_pulse_max;\n" +
                    "    }\n" +
                    "    if (state_activity_min > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_activity_min)).x * state_activity_min;\n" +
                    "    }\n" +
                    "    scale /= blending_norm;\n" +
                    "    \n" +
                    "    // heartbeat\n" +
                    "    scale += state_pulse_max * max(0.0, pow(sin(time * 15.0), 7.0)) / 6.0;\n" +
                    "    \n" +
                    "    // pulsing effect for high/low blood pressure\n" +
                    "    float x = p.x;\n" +
                    "    float y = p.y;\n" +
                    "    float z = 0.0;\n" +
                    "    \n" +
                    "    float d_scale = (sin(time * 5.0) + 1.0) * 0.05  * sin(4. * x + time * 0.75) * sin(4. * y + time * 0.75) * sin(4. * z + time * 0.75);\n" +
                    "    scale += pulseAnimation * d_scale;\n" +
                    "    \n" +
                    "    float h = 1.0 - dot(p / scale, p / scale);\n" +
                    "    h = sign(h) * sqrt(abs(h));\n" +
                    "    \n" +
                    "//    h = h + h *\n" +
                    "    // ripple\n" +
                    "    float ripple = sin(time * 0.05);\n" +
                    "    ripple *= ripple; // ^2\n" +
                    "    ripple *= ripple; // ^4\n" +
                    "    ripple *= ripple; // ^8\n" +
                    "    float ripple_8 = ripple;\n" +
                    "    ripple *= ripple; // ^16\n" +
                    "    ripple *= ripple; // ^32\n" +
                    "    ripple *= ripple_8; // ^40\n" +
                    "    h += ripple * 0.2 * sin(4.5 * p.x + time * 0.7) * sin(4.5 * p.y + time * 0.7);\n" +
                    "    \n" +
                    "    h += cos(p.x * 4.0 + time * 5.) * sin(p.y * 4.0 + time * 5.) * touchScale * (1. - clamp(pow(distance(normalize(p.xy), normalize(touch)), 1.2), 0., 1.));\n" +
                    "    \n" +
                    "    return h;\n" +
                    "}\n" +
                    "\n" +
                    "vec3 calcNormal(in vec2 pos, in float height) {\n" +
                    "    vec3 p = vec3(pos, height);\n" +
                    "    \n" +
                    "    /*\n" +
                    "     surface:\n" +
                    "     (x^2 + y^2 + x^2) * (1 + d_scale)^2 == 1\n" +
                    "     \n" +
                    "     calculate normal as (Fx(p), Fy(p), Fz(p)) where Fx(p) = F(p)/dx and F(p) = (x^2 + y^2 + x^2) * (1 + d_scale)^2\n" +
                    "     */\n" +
                    "    float base_coeff = pulseAnimation * (sin(time * 5.0) + 1.0) * 0.2;\n" +
                    "    \n" +
                    "    vec3 t = 4. * p + vec3(time * 0.75);\n" +
                    "    float d_scale = pulseAnimation * (sin(time * 15.0) + 1.0) * 0.05 * sin(t.x) * sin(t.y) * sin(t.z);\n" +
                    "    \n" +
                    "    vec3 d_scale_v = vec3(base_coeff * sin(t.x) * sin(t.y) * sin(t.z)) / tan(t);\n" +
                    "    \n" +
                    "    float a_coeff = 4. * d_scale + 2. * d_scale * d_scale + 2.;\n" +
                    "    float b_coeff = (2. * d_scale + 2.) * dot(p, p);\n" +
                    "    \n" +
                    "    vec3 d = a_coeff * p + b_coeff * d_scale_v;\n" +
                    "    \n" +
                    "    d += vec3(cos(p.x * 4.0 + time * 25.) * sin(p.y * 4.0 + time * 25.), cos(p.y * 4.0 + time * 25.) * sin(p.x * 4.0 + time * 25.), 0) * touchScale *  (1. - pow(distance(normalize(pos), normalize(touch)), 0.4));\n" +
                    "\n" +
                    "    return normalize(d);\n" +
                    "}\n" +
                    "\n" +
                    "//\n" +
                    "// Colors\n" +
                    "//\n" +
                    "float glare(in vec3 nor, in vec2 shift, in float delay) {\n" +
                    "    float coef = clamp(tan(time + delay), 0.0001, 0.5) * 0.2;\n" +
                    "    vec2 uv = asin(nor.xy + shift.xy) / coef * M_1_PI + vec2(0.5);\n" +
                    "    float opacity = clamp(pow(cos(time), 2.0), 0., 0.3);\n" +
                    "    return opacity * 0.8 * pow(texture2D(texture_glare, uv).x, 0.7);\n" +
                    "}\n" +
                    "\n" +
                    "// avi colors\n" +
                    "vec3 sphereColor(in vec2 p, in float height, in vec3 nor)\n" +
                    "{\n" +
                    "    p += coreMorph * sin(2. * p.x + time * 2.5) * sin(2. * p.y + time * 2.5);\n" +
                    "   // p += vec2(cos(p.x * 20.0) * sin(p.y * 20.0), cos(p.y * 20.0) * sin(p.x * 20.0)) * touchScale * 0.1;\n" +
                    "    \n" +
                    "    p /= R * (1.0 + pinchScale);\n" +
                    "    float t = length(p);\n" +
                    "    \n" +
                    "    vec3 color = mix(coreColor1, coreColor1, stepMap(t, 0.0, coreRadius1, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor2, stepMap(t, coreRadius1, coreRadius2, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor3, stepMap(t, coreRadius2, coreRadius3, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor4, stepMap(t, coreRadius3, coreRadius4, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor5, stepMap(t, coreRadius4, coreRadius5, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor6, stepMap(t, coreRadius5, coreRadius6, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor7, stepMap(t, coreRadius6, coreRadius7, 0.0, 1.0));\n" +
                    "    \n" +
                    "    float h = clamp(1.0 - dot(p, p), 0.0, 1.0);\n" +
                    "    vec2 uv = vec2(atan(p.x, p.y) * M_05_PI + 0.5, h);\n" +
                    "    color += pulseAnimation * (1.7 + sin(time * 10.0)) * 0.5 * texture2D(texture_pulse, uv).xyz;\n" +
                    "    \n" +
                    "    // glares\n" +
                    "    color += glare(nor, vec2(0., 0.), 0.);\n" +
                    "    color += glare(nor, vec2(0.3, 0.2), 0.5);\n" +
                    "    color += glare(nor, vec2(-0.1, -0.2), 0.8);\n" +
                    "    color += glare(nor, vec2(0.4, -0.4), 1.3);\n" +
                    "    \n" +
                    "    //color += 0.1 * touchScale * (1. - pow(distance(normalize(p), normalize(touch)), 0.2));\n" +
                    "    \n" +
                    "    // wind effect\n" +
                    "    uv = asin(nor.xy) * 0.25 * M_1_PI + vec2(0.5 + sin(time * 0.25), 0.5);\n" +
                    "    color += 0.1 * pow(texture2D(texture_wind, uv).x, 2.0);\n" +
                    "    \n" +
                    "    return color;\n" +
                    "}\n" +
                    "\n" +
                    "//\n" +
                    "// Particles\n" +
                    "//\n" +
                    "float fatMoleculeHeight(in vec2 p, in float fatR, in float idx)\n" +
                    "{\n" +
                    "    float s = sin(rand(5.0, idx) * M_2PI + time * 0.5);\n" +
                    "    s *= s;\n" +
                    "    \n" +
                    "    fatR = max(fatR * s + fatR, 0.000001);\n" +
                    "    p /= fatR;\n" +
                    "    \n" +
                    "    return clamp(1.0 - dot(p, p), 0.0, 1.0);\n" +
                    "}\n" +
                    "\n" +
                    "vec4 fatMolecules(in vec2 center)\n" +
                    "{\n" +
                    "    float fatR = 0.15 * state_weight_max * R;\n" +
                    "    vec3 fat;\n" +
                    "    vec2 p = vec2(rand(3.0, 1.0), rand(3.0, 2.0)) * vec2(0.5 * sin(0.3 * M_2PI + time * 2.5) * state_weight_max * R) + center;\n" +
                    "    fat.x = fatMoleculeHeight(p, fatR, 1.0);\n" +
                    "    \n" +
                    "    p = vec2(rand(3.0, 3.0), rand(3.0, 4.0)) * vec2(0.5 * sin(0.6 * M_2PI + time * 0.45 * 5.0) * state_weight_max * R) + center;\n" +
                    "    fat.y = fatMoleculeHeight(p, fatR, 2.0);\n" +
                    "    \n" +
                    "    p = vec2(rand(3.0, 5.0), rand(3.0, 6.0)) * vec2(0.5 * sin(0.9 * M_2PI + time * 0.55 * 5.0) * state_weight_max * R) + center;\n" +
                    "    fat.z = fatMoleculeHeight(p, fatR, 3.0);\n" +
                    "    \n" +
                    "    float h = length(fat);\n" +
                    "    \n" +
                    "    return vec4(fatColor + vec3(h) * 0.15, smoothstep(0.0, 0.4, h));\n" +
                    "}\n" +
                    "\n" +
                    "void main( void )\n" +
                    "{\n" +
                    "vec3 cameraPosition = vec3(0.0, 0.0, 10.0);\n" +
                    "vec2 q = gl_FragCoord.xy / resolution.xy;\n" +
                    "vec2 p = -1.0 + 2.0 * q;\n" +
                    "p.x *= resolution.x/resolution.y;\n" +
                    "float height = heightMap(p);\n" +
                    "vec3 pos = vec3(p, height);\n" +
                    "vec3 viewDirection = normalize(pos - cameraPosition);\n" +
                    "vec3 col = vec3(0.0);\n" +
                    "if (height > 0.0) {\n" +
                    "    // geometry\n" +
                    "    vec3 nor = calcNormal(p, height);\n" +
                    "    vec3 ref = reflect(viewDirection.zyx, nor.zyx);\n" +
                    "    \n" +
                    "    // color\n" +
                    "    col = sphereColor(p, height, nor);\n" +
                    "    float fre = clamp( 1.0 + dot(viewDirection, nor), 0.0, 1.0 );\n" +
                    "    fre = fre * fre + 1.0;\n" +
                    "    vec3 sss = textureCube(texture_cube1, ref).xyz * fre;\n" +
                    "  \n" +
                    "    col += reflectionOpacity*sss;\n" +
                    "\n" +
                    "    vec4 fat = fatMolecules(p);\n" +
                    "    col = mix(col, fat.xyz, fat.w);\n" +
                    "    \n" +
                    "    //      col = (nor + vec3(1.0)) * 0.5;\n" +
                    "    //      col = vec3(height);\n" +
                    "} else {\n" +
                    "  height *= max(max(pinchScale.x, pinchScale.y), 0.0) * 2.0 + 1.0;\n" +
                    "  height /= radianceIntense * R;\n" +
                    "  height = pow(abs(height), radiancePower);\n" +
                    "  col += mix(radianceColor, vec3(1.0), height);\n" +
                    "}\n" +
                    "gl_FragColor = vec4(col, 1.0);\n" +
                    "}";

    /**
     * Used for older devices and for any GPU class other than HIGH or MEDIUM; like the MEDIUM
     * text, it leaves out the glare and wind samplers and passes. In fatMolecules, fatR = 0.15 * R
     * * state_weight_max, which is 0.105 at weight 1. fatMoleculeHeight grows that by sin squared
     * to between 0.105 and 0.21, with a floor of 0.000001 so that weight 0 never divides by zero.
     * The blob heights fade in through smoothstep(0, 0.4, h). Outside the shape, a pinch of 0.5
     * doubles the negative height before radianceIntense and radiancePower shape the halo; a
     * height of 0 gives radianceColor.
     */
    private final static String FRAGMENT_SHADER_SOURCE_LOW =
            "#ifdef GL_FRAGMENT_PRECISION_HIGH\n" +
                    "precision highp float;\n" +
                    "#else\n" +
                    "precision mediump float;\n" +
                    "#endif\n" +
                    "uniform vec2      resolution;\n" +
                    "uniform float     time;\n" +
                    "uniform vec2      touch;\n" +
                    "uniform float     touchScale;\n" +
                    "uniform vec2      pinchScale;\n" +
                    "\n" +
                    "const float M_E         = 2.71828182845904523536028747135266250;   /* e              */\n" +
                    "const float M_LOG2E     = 1.44269504088896340735992468100189214;   /* log2(e)        */\n" +
                    "const float M_LOG10E    = 0.434294481903251827651128918916605082;  /* log10(e)       */\n" +
                    "const float M_LN2       = 0.693147180559945309417232121458176568;  /* loge(2)        */\n" +
                    "const float M_LN10      = 2.30258509299404568401799145468436421;   /* loge(10)       */\n" +
                    "const float M_2PI       = 6.28318530717958647692528676655900576;   /* 2pi             */\n" +
                    "const float M_PI        = 3.14159265358979323846264338327950288;   /* pi             */\n" +
                    "const float M_PI_2      = 1.57079632679489661923132169163975144;   /* pi/2           */\n" +
                    "const float M_PI_4      = 0.785398163397448309615660845819875721;  /* pi/4           */\n" +
                    "const float M_05_PI     = 0.159154943091895335768883763372514362;  /* 1/2pi           */\n" +
                    "const float M_1_PI      = 0.318309886183790671537767526745028724;  /* 1/pi           */\n" +
                    "const float M_2_PI      = 0.636619772367581343075535053490057448;  /* 2/pi           */\n" +
                    "const float M_2_SQRTPI  = 1.12837916709551257389615890312154517;   /* 2/sqrt(pi)     */\n" +
                    "const float M_SQRT2     = 1.41421356237309504880168872420969808;   /* sqrt(2)        */\n" +
                    "const float M_SQRT1_2   = 0.707106781186547524400844362104849039;  /* 1/sqrt(2)      */\n" +
                    "\n" +
                    "const float     R = 0.7;\n" +
                    "\n" +
                    "// textures\n" +
                    "uniform samplerCube texture_cube1;\n" +
                    "uniform sampler2D texture_displacementmap;\n" +
                    "uniform sampler2D texture_pulse;\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "// Const colors\n" +
                    "const vec3 fatColor = vec3(236.0, 233.0, 199.0) / 255.0;\n" +
                    "\n" +
                    "//\n" +
                    "// Shape\n" +
                    "//\n" +
                    "const float       dispacementmap_offset_normal = 0.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_blood_pressure_min = 1.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_blood_pressure_max = 2.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_activity_min = 3.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_pulse_max = 4.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_sleep_max = 5.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_sleep_min = 6.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_weight_max = 7.0 / 9.0 + 1.0 / 18.0;\n" +
                    "const float       dispacementmap_offset_weight_min = 8.0 / 9.0 + 1.0 / 18.0;\n" +
                    "\n" +
                    "//\n" +
                    "// States\n" +
                    "//\n" +
                    "uniform float     state_normal;\n" +
                    "uniform float     state_weight_min;\n" +
                    "uniform float     state_weight_max;\n" +
                    "uniform float     state_blood_pressure_min;\n" +
                    "uniform float     state_blood_pressure_max;\n" +
                    "uniform float     state_sleep_min;\n" +
                    "uniform float     state_sleep_max;\n" +
                    "uniform float     state_pulse_max;\n" +
                    "uniform float     state_activity_min;\n" +
                    "\n" +
                    "// colors\n" +
                    "uniform float     reflectionOpacity;\n" +
                    "uniform vec3      radianceColor;\n" +
                    "uniform float     radianceIntense;\n" +
                    "uniform float     radiancePower;\n" +
                    "uniform vec3      coreColor1;\n" +
                    "uniform vec3      coreColor2;\n" +
                    "uniform vec3      coreColor3;\n" +
                    "uniform vec3      coreColor4;\n" +
                    "uniform vec3      coreColor5;\n" +
                    "uniform vec3      coreColor6;\n" +
                    "uniform vec3      coreColor7;\n" +
                    "uniform float     coreRadius1;\n" +
                    "uniform float     coreRadius2;\n" +
                    "uniform float     coreRadius3;\n" +
                    "uniform float     coreRadius4;\n" +
                    "uniform float     coreRadius5;\n" +
                    "uniform float     coreRadius6;\n" +
                    "uniform float     coreRadius7;\n" +
                    "\n" +
                    "// shape\n" +
                    "uniform float     morph;\n" +
                    "uniform float     coreMorph;\n" +
                    "\n" +
                    "uniform float     pulseAnimation;\n" +
                    "\n" +
                    "//\n" +
                    "// Helpers\n" +
                    "//\n" +
                    "float rand(in float core, in float time)\n" +
                    "{\n" +
                    "    return fract(sin(dot(vec2(core, time), vec2(12.9875,78.233))) * 4.37585453);\n" +
                    "}\n" +
                    "\n" +
                    "// return outMin if value < inMin and outMax if value > inMax\n" +
                    "float stepMap(in float value, in float inMin, in float inMax, in float outMin, in float outMax)\n" +
                    "{\n" +
                    "    float lessThenRange = step(value, inMin);\n" +
                    "    float greaterThenRange = step(inMax, value);\n" +
                    "    float inRange = (1.0 - lessThenRange) * (1.0 - greaterThenRange);\n" +
                    "    return lessThenRange * outMin +\n" +
                    "    greaterThenRange * outMax +\n" +
                    "    inRange * (outMin + (outMax - outMin) * (value - inMin) / (inMax - inMin));\n" +
                    "}\n" +
                    "\n" +
                    "//\n" +
                    "// Geometry\n" +
                    "//\n" +
                    "// outter AVI form (egg)\n" +
                    "float heightMap(in vec2 p)\n" +
                    "{\n" +
                    "    // morph\n" +
                    "    p += morph * sin(1.5 * p.x + time * 3.5) * sin(2.5 * p.y + time * 1.5);\n" +
                    "    p /= R * (1.0 + pinchScale);\n" +
                    "\n" +
                    "    // angle of a ray\n" +
                    "    float alpha = atan(p.x, p.y) + M_PI;\n" +
                    "\n" +
                    "    // calculate blending parameters\n" +
                    "    float blending_norm = state_normal\n" +
                    "    + state_weight_min\n" +
                    "    + state_weight_max\n" +
                    "    + state_blood_pressure_min\n" +
                    "    + state_blood_pressure_max\n" +
                    "    + state_sleep_min\n" +
                    "    + state_sleep_max\n" +
                    "    + state_pulse_max\n" +
                    "    + state_activity_min\n" +
                    "    ;\n" +
                    "\n" +
                    "    float tex_x = 1.0 - alpha * M_05_PI;\n" +
                    "    float scale = 0.0;\n" +
                    "    if (state_normal > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_normal)).x * state_normal;\n" +
                    "    }\n" +
                    "    if (state_weight_min > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_weight_min)).x * state_weight_min;\n" +
                    "    }\n" +
                    "    if (state_weight_max > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_weight_max)).x * state_weight_max;\n" +
                    "    }\n" +
                    "    if (state_blood_pressure_min > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_blood_pressure_min)).x * state_blood_pressure_min;\n" +
                    "    }\n" +
                    "    if (state_blood_pressure_max > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_blood_pressure_max)).x * state_blood_pressure_max;\n" +
                    "    }\n" +
                    "    if (state_sleep_min > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_sleep_min)).x * state_sleep_min;\n" +
                    "    }\n" +
                    "    if (state_sleep_max > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_sleep_max)).x * state_sleep_max;\n" +
                    "    }\n" +
                    "    if (state_pulse_max > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_pulse_max)).x * state_pulse_max;\n" +
                    "    }\n" +
                    "    if (state_activity_min > 0.0) {\n" +
                    "        scale += texture2D(texture_displacementmap, vec2(tex_x, dispacementmap_offset_activity_min)).x * state_activity_min;\n" +
                    "    }\n" +
                    "    scale /= blending_norm;\n" +
                    "\n" +
                    "    // heartbeat\n" +
                    "    scale += state_pulse_max * max(0.0, pow(sin(time * 15.0), 7.0)) / 6.0;\n" +
                    "\n" +
                    "    // pulsing effect for high/low blood pressure\n" +
                    "    float x = p.x;\n" +
                    "    float y = p.y;\n" +
                    "    float z = 0.0;\n" +
                    "\n" +
                    "    float d_scale = (sin(time * 5.0) + 1.0) * 0.05  * sin(4. * x + time * 0.75) * sin(4. * y + time * 0.75) * sin(4. * z + time * 0.75);\n" +
                    "    scale += pulseAnimation * d_scale;\n" +
                    "\n" +
                    "    float h = 1.0 - dot(p / scale, p / scale);\n" +
                    "    h = sign(h) * sqrt(abs(h));\n" +
                    "\n" +
                    "//    h = h + h *\n" +
                    "    // ripple\n" +
                    "    float ripple = sin(time * 0.05);\n" +
                    "    ripple *= ripple; // ^2\n" +
                    "    ripple *= ripple; // ^4\n" +
                    "    ripple *= ripple; // ^8\n" +
                    "    float ripple_8 = ripple;\n" +
                    "    ripple *= ripple; // ^16\n" +
                    "    ripple *= ripple; // ^32\n" +
                    "    ripple *= ripple_8; // ^40\n" +
                    "    h += ripple * 0.2 * sin(4.5 * p.x + time * 0.7) * sin(4.5 * p.y + time * 0.7);\n" +
                    "\n" +
                    "    h += cos(p.x * 4.0 + time * 5.) * sin(p.y * 4.0 + time * 5.) * touchScale * (1. - clamp(pow(distance(normalize(p.xy), normalize(touch)), 1.2), 0., 1.));\n" +
                    "\n" +
                    "    return h;\n" +
                    "}\n" +
                    "\n" +
                    "vec3 calcNormal(in vec2 pos, in float height) {\n" +
                    "    vec3 p = vec3(pos, height);\n" +
                    "\n" +
                    "    /*\n" +
                    "     surface:\n" +
                    "     (x^2 + y^2 + x^2) * (1 + d_scale)^2 == 1\n" +
                    "\n" +
                    "     calculate normal as (Fx(p), Fy(p), Fz(p)) where Fx(p) = F(p)/dx and F(p) = (x^2 + y^2 + x^2) * (1 + d_scale)^2\n" +
                    "     */\n" +
                    "    float base_coeff = pulseAnimation * (sin(time * 5.0) + 1.0) * 0.2;\n" +
                    "\n" +
                    "    vec3 t = 4. * p + vec3(time * 0.75);\n" +
                    "    float d_scale = pulseAnimation * (sin(time * 15.0) + 1.0) * 0.05 * sin(t.x) * sin(t.y) * sin(t.z);\n" +
                    "\n" +
                    "    vec3 d_scale_v = vec3(base_coeff * sin(t.x) * sin(t.y) * sin(t.z)) / tan(t);\n" +
                    "\n" +
                    "    float a_coeff = 4. * d_scale + 2. * d_scale * d_scale + 2.;\n" +
                    "    float b_coeff = (2. * d_scale + 2.) * dot(p, p);\n" +
                    "\n" +
                    "    vec3 d = a_coeff * p + b_coeff * d_scale_v;\n" +
                    "\n" +
                    "    d += vec3(cos(p.x * 4.0 + time * 25.) * sin(p.y * 4.0 + time * 25.), cos(p.y * 4.0 + time * 25.) * sin(p.x * 4.0 + time * 25.), 0) * touchScale *  (1. - pow(distance(normalize(pos), normalize(touch)), 0.4));\n" +
                    "\n" +
                    "    return normalize(d);\n" +
                    "}\n" +
                    "\n" +
                    "//\n" +
                    "// Colors\n" +
                    "//\n" +
                    "//float glare(in vec3 nor, in vec2 shift, in float delay) {\n" +
                    "  //  float coef = clamp(tan(time + delay), 0.0001, 0.5) * 0.2;\n" +
                    "//    vec2 uv = asin(nor.xy + shift.xy) / coef * M_1_PI + vec2(0.5);\n" +
                    "//    float opacity = clamp(pow(cos(time), 2.0), 0., 0.3);\n" +
                    "//    return opacity * 0.8 * pow(texture2D(texture_glare, uv).x, 0.7);\n" +
                    "//}\n" +
                    "\n" +
                    "// avi colors\n" +
                    "vec3 sphereColor(in vec2 p, in float height, in vec3 nor)\n" +
                    "{\n" +
                    "    p += coreMorph * sin(2. * p.x + time * 2.5) * sin(2. * p.y + time * 2.5);\n" +
                    "   // p += vec2(cos(p.x * 20.0) * sin(p.y * 20.0), cos(p.y * 20.0) * sin(p.x * 20.0)) * touchScale * 0.1;\n" +
                    "\n" +
                    "    p /= R * (1.0 + pinchScale);\n" +
                    "    float t = length(p);\n" +
                    "\n" +
                    "    vec3 color = mix(coreColor1, coreColor1, stepMap(t, 0.0, coreRadius1, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor2, stepMap(t, coreRadius1, coreRadius2, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor3, stepMap(t, coreRadius2, coreRadius3, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor4, stepMap(t, coreRadius3, coreRadius4, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor5, stepMap(t, coreRadius4, coreRadius5, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor6, stepMap(t, coreRadius5, coreRadius6, 0.0, 1.0));\n" +
                    "    color      = mix(color, coreColor7, stepMap(t, coreRadius6, coreRadius7, 0.0, 1.0));\n" +
                    "\n" +
                    "    float h = clamp(1.0 - dot(p, p), 0.0, 1.0);\n" +
                    "    vec2 uv = vec2(atan(p.x, p.y) * M_05_PI + 0.5, h);\n" +
                    "    color += pulseAnimation * (1.7 + sin(time * 10.0)) * 0.5 * texture2D(texture_pulse, uv).xyz;\n" +
                    "\n" +
                    "    // glares\n" +
                    "    //color += glare(nor, vec2(0., 0.), 0.);\n" +
                    "    //color += glare(nor, vec2(0.3, 0.2), 0.5);\n" +
                    "    //color += glare(nor, vec2(-0.1, -0.2), 0.8);\n" +
                    "    //color += glare(nor, vec2(0.4, -0.4), 1.3);\n" +
                    "\n" +
                    "    //color += 0.1 * touchScale * (1. - pow(distance(normalize(p), normalize(touch)), 0.2));\n" +
                    "\n" +
                    "    // wind effect\n" +
                    "    uv = asin(nor.xy) * 0.25 * M_1_PI + vec2(0.5 + sin(time * 0.25), 0.5);\n" +
                    "    //color += 0.1 * pow(texture2D(texture_wind, uv).x, 2.0);\n" +
                    "\n" +
                    "    return color;\n" +
                    "}\n" +
                    "\n" +
                    "//\n" +
                    "// Particles\n" +
                    "//\n" +
                    "float fatMoleculeHeight(in vec2 p, in float fatR, in float idx)\n" +
                    "{\n" +
                    "    float s = sin(rand(5.0, idx) * M_2PI + time * 0.5);\n" +
                    "    s *= s;\n" +
                    "\n" +
                    "    fatR = max(fatR * s + fatR, 0.000001);\n" +
                    "    p /= fatR;\n" +
                    "\n" +
                    "    return clamp(1.0 - dot(p, p), 0.0, 1.0);\n" +
                    "}\n" +
                    "\n" +
                    "vec4 fatMolecules(in vec2 center)\n" +
                    "{\n" +
                    "    float fatR = 0.15 * state_weight_max * R;\n" +
                    "    vec3 fat;\n" +
                    "    vec2 p = vec2(rand(3.0, 1.0), rand(3.0, 2.0)) * vec2(0.5 * sin(0.3 * M_2PI + time * 2.5) * state_weight_max * R) + center;\n" +
                    "    fat.x = fatMoleculeHeight(p, fatR, 1.0);\n" +
                    "\n" +
                    "    p = vec2(rand(3.0, 3.0), rand(3.0, 4.0)) * vec2(0.5 * sin(0.6 * M_2PI + time * 0.45 * 5.0) * state_weight_max * R) + center;\n" +
                    "    fat.y = fatMoleculeHeight(p, fatR, 2.0);\n" +
                    "\n" +
                    "    p = vec2(rand(3.0, 5.0), rand(3.0, 6.0)) * vec2(0.5 * sin(0.9 * M_2PI + time * 0.55 * 5.0) * state_weight_max * R) + center;\n" +
                    "    fat.z = fatMoleculeHeight(p, fatR, 3.0);\n" +
                    "\n" +
                    "    float h = length(fat);\n" +
                    "\n" +
                    "    return vec4(fatColor + vec3(h) * 0.15, smoothstep(0.0, 0.4, h));\n" +
                    "}\n" +
                    "\n" +
                    "void main( void )\n" +
                    "{\n" +
                    "vec3 cameraPosition = vec3(0.0, 0.0, 10.0);\n" +
                    "vec2 q = gl_FragCoord.xy / resolution.xy;\n" +
                    "vec2 p = -1.0 + 2.0 * q;\n" +
                    "p.x *= resolution.x/resolution.y;\n" +
                    "float height = heightMap(p);\n" +
                    "vec3 pos = vec3(p, height);\n" +
                    "vec3 viewDirection = normalize(pos - cameraPosition);\n" +
                    "vec3 col = vec3(0.0);\n" +
                    "if (height > 0.0) {\n" +
                    "    // geometry\n" +
                    "    vec3 nor = calcNormal(p, height);\n" +
                    "    vec3 ref = reflect(viewDirection.zyx, nor.zyx);\n" +
                    "\n" +
                    "    // color\n" +
                    "    col = sphereColor(p, height, nor);\n" +
                    "    float fre = clamp( 1.0 + dot(viewDirection, nor), 0.0, 1.0 );\n" +
                    "    fre = fre * fre + 1.0;\n" +
                    "    vec3 sss = textureCube(texture_cube1, ref).xyz * fre;\n" +
                    "\n" +
                    "    col += reflectionOpacity*sss;\n" +
                    "\n" +
                    "    vec4 fat = fatMolecules(p);\n" +
                    "    col = mix(col, fat.xyz, fat.w);\n" +
                    "\n" +
                    "    //      col = (nor + vec3(1.0)) * 0.5;\n" +
                    "    //      col = vec3(height);\n" +
                    "} else {\n" +
                    "  height *= max(max(pinchScale.x, pinchScale.y), 0.0) * 2.0 + 1.0;\n" +
                    "  height /= radianceIntense * R;\n" +
                    "  height = pow(abs(height), radiancePower);\n" +
                    "  col += mix(radianceColor, vec3(1.0), height);\n" +
                    "}\n" +
                    "gl_FragColor = vec4(col, 1.0);\n" +
                    "}";
}
