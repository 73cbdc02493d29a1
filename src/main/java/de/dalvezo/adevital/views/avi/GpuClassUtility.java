/*
 * Sorts a GPU into a HIGH, MEDIUM or LOW tier by matching its lower-cased renderer string against
 * two regex lists, high-end first. Separately, it pulls the OpenGL ES major version out of a
 * version string. The static block runs before either list is used, which makes the patterns lower
 * case like the input.
 */
package de.dalvezo.adevital.views.avi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class GpuClassUtility {

    enum GpuClass {
        HIGH, MEDIUM, LOW
    }

    /**
     * Each entry is a whole-string regex for String.matches. The leading and trailing .* let the
     * GPU name sit anywhere in the renderer string.
     */
    static final String GPU_HIGHEND[] = new String[]{
            ".*PowerVR\\s*Series.*7\\s*XT.*",
            ".*(NVIDIA)*.*Tegra.*X1\\s*(Maxwell\\s*GPU)*.*",
            ".*(Qualcomm)*.*Adreno.*530.*",
            ".*PowerVR\\s*GX\\s*A\\s*6850.*",
            ".*(NVIDIA)*\\s*Tegra\\s*K1.*(Kepler\\s*GPU)*.*",
            ".*PowerVR\\s*GT\\s*7600.*",
            ".*(ARM)\\s*Mali\\s*(-)*\\s*T880\\s*MP12.*",
            ".*(ARM)\\s*Mali\\s*(-)*\\s*T760\\s*MP8.*",
            ".*(Qualcomm)*\\s*Adreno\\s*430.*",
            ".*(ARM)*\\s*Mali\\s*(-)*\\s*T880\\s*MP4.*",
            ".*(ARM)*\\s*Mali\\s*(-)*\\s*T760\\s*MP6.*",
            ".*PowerVR\\s*GX\\s*6450.*",
            ".*(Qualcomm)*\\s*Adreno\\s*420.*",
            ".*(Qualcomm)*\\s*Adreno\\s*418.*",
            ".*(Qualcomm)*\\s*Adreno\\s*510.*",
            ".*Intel\\s*HD\\s*Graphics\\s*.*Cherry\\s*Trail\\s*.*"

    };

    static final String GPU_MEDIUM[] = new String[]{
            ".*(Qualcomm)*\\s*Adreno.*330.*",
            ".*PowerVR\\s*G\\s*6430.*",
            ".*PowerVR\\s*GX\\s*6250.*",
            ".*PowerVR\\s*G\\s*6400.*",
            ".*Intel\\s*HD\\s*Graphics\\s*.*Bay\\s*Trail\\s*.*",
            ".*(ARM)*\\s*Mali\\s*(-)*\\s*T628\\s*MP6.*",
            ".*(ARM)*\\s*Mali\\s*(-)*\\s*T760\\s*MP4.*",
            ".*PowerVR\\s*SGX\\s*554\\s*MP4.*",
            ".*(ARM)*\\s*Mali\\s*(-)*\\s*T628\\s*MP4.*",
            ".*(ARM)*\\s*Mali\\s*(-)*\\s*T860\\s*MP2.*",
            ".*(ARM)*\\s*Mali\\s*(-)*\\s*T604\\s*MP4.*",
            ".*(NVIDIA)*\\s*GeForce\\s*Tegra\\s*4.*",
            ".*PowerVR\\s*G\\s*6200.*",
            ".*(Qualcomm)*\\s*Adreno.*405.*",
            ".*(ARM)*\\s*Mali\\s*(-)*\\s*T830\\s*MP2.*",
    };

    static {
        // Lower-casing the patterns makes matching case-insensitive. Escapes such as \s are
        // already lower case, so they survive unchanged.
        for (int i = 0; i < GPU_MEDIUM.length; i++) {
            GPU_MEDIUM[i] = GPU_MEDIUM[i].toLowerCase();
        }
        for (int i = 0; i < GPU_HIGHEND.length; i++) {
            GPU_HIGHEND[i] = GPU_HIGHEND[i].toLowerCase();
        }

    }

    public static GpuClass getGpuClass(final String rendererName) {
        // A null rendererName throws NullPointerException here.
        String nameLowerCase = rendererName.toLowerCase();

        // High-end patterns are tried first, so a name matching both lists is HIGH. For example,
        // "Adreno (TM) 530" matches the Adreno 530 pattern and returns HIGH, while "Adreno (TM)
        // 330" misses every high pattern and ends as MEDIUM.
        for (String highend : GPU_HIGHEND) {
            if (nameLowerCase.matches(highend)) {
                return GpuClass.HIGH;
            }

        }

        for (String medium : GPU_MEDIUM) {
            if (nameLowerCase.matches(medium)) {
                return GpuClass.MEDIUM;
            }

        }

        // Any name matching neither list, including an empty string, falls to LOW.
        return GpuClass.LOW;

    }


    public static int getEsVersion(final String rendererName) {
        // find() captures one digit from 1 to 5 after "es". For example, "OpenGL ES 3.1"
        // lower-cased matches, group 1 is "3", and the method returns 3.
        Pattern pattern = Pattern.compile(".*opengl.*es\\s*([12345])[.][0-9].*");
        Matcher m = pattern.matcher(rendererName.toLowerCase());
        if (m.find()) {
            String value = m.group(1);
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return 2;
            }
        } else {
            // With no match, such as a major version of 6 or no "es" followed by a digit and dot,
            // the result defaults to 2.
            return 2;
        }

    }
}
