// Stand-in for TakePhoto 4.x (com.jph.takephoto.model.TImage), not served by any registry.
package com.jph.takephoto.model;

/** One picked image: the file it was saved to and, when compression is on, the compressed copy. */
public class TImage {
    private String originalPath;
    private String compressPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** Null unless compression was enabled with onEnableCompress. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
