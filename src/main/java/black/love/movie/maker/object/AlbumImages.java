/*
 * Mutable holder pairing an image Uri with its id and position.
 */
package black.love.movie.maker.object;

import android.net.Uri;

public class AlbumImages {
    public Uri imgUri;
    public Integer imgId;
    /**
     * No-arg construction leaves this at -1.
     */
    public int imgPos = -1;

    public AlbumImages() {

    }

    public AlbumImages(Uri imgUri, Integer imgId, int imgPos) {
        this.imgUri = imgUri;
        this.imgId = imgId;
        this.imgPos = imgPos;
    }
}
