/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package vn.lormerel.app.docbao;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="vn.lormerel.app.docbao.permission.C2D_MESSAGE";
    }
}
