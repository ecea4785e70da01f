/*
 * Mutable record of a chosen image, with read-only getters over its public fields.
 */
package black.love.movie.maker.object;

public class ImageSelect{
    public int indexId;
    public int imgId;
    /**
     * Held as a String, unlike the Uri fields elsewhere.
     */
    public String imgUri;
    public int cropIndex;
    public int imgPos;

    public int getindexId()
    {
        return indexId;
    }
    public int getImgId()
    {
        return imgId;
    }
    public String getImgUri()
    {
        return imgUri;
    }
    public int getCropIndex()
    {
        return cropIndex;
    }
    public int getImgPos(){return imgPos;}
}
