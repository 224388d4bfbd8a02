/*
 * Read-only description of the newest available version: name, code, change log, size, force flag
 * and download url.
 */
package com.welravik.zujiya.bean;

/**
 * Latest version (v2 version answer).
 */
public class VersionInfoBeanNew {
    private String version;
    private String version_code;
    private String log;
    private String size;
    /**
     * Boxed Integer, so it may be null. Unboxing it directly throws when no value was given.
     */
    private Integer force_update;
    private String download_url;

    public String getVersion() {
        return version;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getLog() {
        return log;
    }

    public String getSize() {
        return size;
    }

    public Integer getForce_update() {
        return force_update;
    }

    public String getDownload_url() {
        return download_url;
    }
}
