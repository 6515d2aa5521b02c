/*
 * Holds one entry of the "more apps" list: package, title, description, icon address and installed
 * flag. The constructor sets them all once, and the getters only read them back.
 */
package com.torrera.home.workout.hiithomeworkout.bean;

/** One app of the "more apps" list. */
public final class AppInfo {
    private final String pkg;
    private final String title;
    private final String desc;
    private final String iconUrl;
    /**
     * Fixed when the entry is built, so it does not change if the app is later installed or
     * removed.
     */
    private final boolean install;

    public AppInfo(String pkg, String title, String desc, String iconUrl, boolean install) {
        this.pkg = pkg;
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.install = install;
    }

    public String getPkg() {
        return pkg;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** Whether the app is installed on this device. */
    public boolean getInstall() {
        return install;
    }
}
