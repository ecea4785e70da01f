/*
 * Mutable record of a bucket's id, name, count and one image reference.
 */
package black.love.movie.maker.object;

import android.net.Uri;

public class GallaryAlbum {
    public String bucketId;
    public String bucketName;
    public int count;
    public Uri imgUri;
    public int imgId;
}
