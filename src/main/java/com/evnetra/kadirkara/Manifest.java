/*
 * Exposes the package's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.evnetra.kadirkara;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.evnetra.kadirkara.permission.C2D_MESSAGE";
    }
}
