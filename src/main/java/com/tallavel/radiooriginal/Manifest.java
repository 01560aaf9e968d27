/*
 * Declares the app's custom permission name as a constant for code to reference.
 */
package com.tallavel.radiooriginal;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.duhost.radiooriginal.permission.C2D_MESSAGE";
    }
}
