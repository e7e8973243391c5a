// Stand-in for SQLCipher's SQLiteDatabase (net.zetetic:android-database-sqlcipher ships only Android native
// libraries, which the JVM host cannot load): only loadLibs, the one member the code calls. It loads the
// native library where there is one and otherwise does nothing.
package net.sqlcipher.database;

import android.content.Context;

public class SQLiteDatabase {
    private static boolean loaded;

    public static synchronized void loadLibs(Context context) {
        if (loaded) return;
        try {
            // A missing library is ignored here, whereas SQLCipher's loadLibs lets the
            // UnsatisfiedLinkError through.
            System.loadLibrary("sqlcipher");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            // No native SQLCipher on this host: nothing to load.
        }
    }
}
