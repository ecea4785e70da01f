/*
 * Mutable record for one audio entry, storing duration and size as strings and a selection flag
 * toggled through setSelected.
 */
package black.love.movie.maker.object;

public class AudioData {
    public String Audioname;
    public String Audiopath;
    public String ADuration;
    public String ASize;
    public int Aposition;
    /**
     * Boxed, so it may be null; getAlbumid returns it as is.
     */
    public Long album_id;

    /**
     * The constructor always overwrites this initializer with its ischecked argument.
     */
    public boolean AChecked = false;

    /**
     * Arguments map one to one onto fields in declared order; no validation or parsing is done.
     */
    public AudioData(String audioName, String audioPath, String Duration, String Size, int position, boolean ischecked, Long album_id) {
        this.Audioname = audioName;
        this.Audiopath = audioPath;
        this.ADuration = Duration;
        this.ASize = Size;
        this.Aposition = position;
        this.AChecked = ischecked;
        this.album_id = album_id;
    }

    public String getAudioName() {
        return this.Audioname;
    }

    public String getAudioPath() {
        return this.Audiopath;
    }

    public String getDuration() {
        return this.ADuration;
    }

    public String getSize() {
        return this.ASize;
    }

    public int getPosition() {
        return this.Aposition;
    }

    public boolean isSelected() {
        return this.AChecked;
    }

    public void setSelected(boolean selected) {
        AChecked = selected;
    }

    public Long getAlbumid() {
        return album_id;
    }
}
