/*
 * Bucket id and count with an AlbumImages list, null until assigned.
 */
package black.love.movie.maker.object;

import java.util.ArrayList;

public class SelectBucketImage {
    public String bucketid;
    public int count;
    public ArrayList<AlbumImages> imgUri;
}
