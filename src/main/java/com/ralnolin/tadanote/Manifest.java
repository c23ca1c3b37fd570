/*
 * Holds the package's C2D_MESSAGE permission name as a constant for code that needs it.
 */
package com.ralnolin.tadanote;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ralnolin.tadanote.permission.C2D_MESSAGE";
    }
}
