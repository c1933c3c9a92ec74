package vn.lormerel.app.docbao;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
