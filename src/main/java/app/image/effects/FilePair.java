/*
 * Holds a source path and a target path as public fields, also reachable through plain getters and
 * setters; both start null.
 */
package app.image.effects;

public class FilePair {

    public String targetPath;
    public String sourcePath;

    public FilePair() {

    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

}
