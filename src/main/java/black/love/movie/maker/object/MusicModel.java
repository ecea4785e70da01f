/*
 * Mutable record of a music track, size and duration kept as strings.
 */
package black.love.movie.maker.object;

public class MusicModel  {
    public String name;
    public String path;
    public String size;
    public String duration;

    /**
     * Stores parameters unchanged, without parsing.
     */
    public MusicModel(String musicName, String musicPath, String musicSize, String musicDuration) {
        this.name = musicName;
        this.path = musicPath;
        this.size = musicSize;
        this.duration = musicDuration;
    }
}
