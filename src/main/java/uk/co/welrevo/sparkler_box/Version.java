package uk.co.welrevo.sparkler_box;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A semantic Version class that retains the current version number for a given sparkler_box
 */
public class Version {
    /**
     * The raw pattern of a version
     */
    private final static String pattern = "[0-9]+\\.[0-9]+\\.[0-9]+(\\-[0-9a-zA-Z]+)*";
    final public static Pattern VERSION_PATTERN = Pattern.compile(pattern);
    /**
     * This anchored form checks that the whole string is a version, not just that it contains one.
     */
    final public static Pattern GLOBAL_VERSION_PATTERN = Pattern.compile("^"+pattern+"$");

    int major = -1;
    int minor = -1;
    int patch = -1;
    String hash = "";

    public Version(String version) {
        Matcher match = GLOBAL_VERSION_PATTERN.matcher(version);

        if (!match.find()) {
            throw new IllegalArgumentException("Expected semantic version matching regex pattern: `"+pattern+"`, got: `"+version+"`");
        }

        // The check above allows no dot in the suffix, so this split always yields exactly three
        // pieces.
        String[] pieces = version.split("\\.");
        major = Integer.parseInt(pieces[0]);
        minor = Integer.parseInt(pieces[1]);

        // The suffix keeps its leading dash. For example, "1.2.3-rc-1" gives patch 3 and hash
        // "-rc-1", so toString can rebuild the string.
        if (pieces[2].contains("-")) {
            // keep every "-suffix" group, not only the first one
            hash = pieces[2].substring(pieces[2].indexOf('-'));
            pieces[2] = pieces[2].split("-")[0];
        }
        patch = Integer.parseInt(pieces[2]);
    }

    /**
     * Determines if two versions are exactly the same
     *
     * @param version the version to compare to
     * @return Whether or not the versions have the same Major.Minor.Patch version numbers and hash
     */
    public boolean equals(Version version) {
        return major == version.major && minor == version.minor && patch == version.patch && hash.equals(version.hash);
    }

    @Override
    public String toString() {
        return major+"."+minor+"."+patch+hash;
    }
}
