/*
 * Fixed build settings held as compile-time constants: a debug flag, version name and code,
 * application id, build type, flavor, a string named blob, and the two base hosts that ApiPaths
 * copies.
 */
package app.config;

/**
 * Build-time app config.
 */
public final class AppConfig {
    /**
     * Since this is a constant false, javac may leave out any branch guarded by if
     * (AppConfig.debug), and such code only comes back after a rebuild.
     */
    public static final boolean debug = false;
    public static final String versionName = "1.0.0";
    public static final int versionCode = 1;
    public static final String applicationId = "com.example.orbit";
    public static final String buildType = "release";
    public static final String flavor = "orbit";

    public static final String blob = "s2jGet07TZjzozxf/Sc/tSZ3sf1oBGqUKmSngMf2WycUqj3mrwqCnLI0b/X48AgjeCK42wt5OwRLiYVZ9TbV/x//uyrbFvl+Pn6mt1LfY8XE1yLjzVIR6pAxOQKIGElhEC7AIl1VpbusNniBJa1Zq0QCLcRKs7LlzEd6fECnxBblMZNnU05Vy8wnbLbKFLi16Iihmyh/ILcMdR0eMrHxGYiqhJ2Mno61lKM2iU0PjOqwncXMJjhzKMvCeZci41Ceynv3aFTw1UxrR7/DjEpuZfL0pBYAWAwXtrMUg48sJfuARCx2tyEC4g==";

    public static final String webHost = "https://ai.orbit.example";
    public static final String apiHost = "https://api.orbit.example";
}
