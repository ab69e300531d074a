/*
 * Value holder for one app's package name, display name and version, all final and set once in the
 * constructor.
 */
package com.valdano.intent.sdk.api;

/** An installed app that handles upi://pay. */
public class UPIApplicationInfo {
    private final String packageName;
    private final String applicationName;
    private final long version;

    public UPIApplicationInfo(String packageName, String applicationName, long version) {
        this.packageName = packageName;
        this.applicationName = applicationName;
        this.version = version;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // Debug text listing all three fields.
        return "UPIApplicationInfo{packageName=" + packageName + ", applicationName=" + applicationName + ", version=" + version + "}";
    }
}
