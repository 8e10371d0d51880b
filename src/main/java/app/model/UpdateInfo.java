/*
 * Carries update metadata (a force flag, version name, release note, package name, MD5 string and
 * URL) in mutable fields with plain accessors, and gets a JSON toString from BaseModel.
 */
package app.model;

public class UpdateInfo extends BaseModel {

    /**
     * Defaults to false until setForceUpdate is called.
     */
    private boolean forceUpdate;
    private String versionName;
    private String releaseNote;
    private String packageName;
    /**
     * Stored exactly as given; nothing in this class checks its format or compares it with any
     * content.
     */
    private String md5;
    private String url;

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
