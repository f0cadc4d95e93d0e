/*
 * Holds one selectable track as a display label plus two indices that TrackLabels uses to locate
 * its Format; the constructor stores rendererIndex as trackIndex.
 */
package app.subtitles;

public class TrackOption {
    
    private String label;
    private int groupIndex;
    private int trackIndex;

    public TrackOption(int rendererIndex, int groupIndex, String label) {
        this.trackIndex = rendererIndex;
        this.groupIndex = groupIndex;
        this.label = label;
    }

    public int getGroupIndex() {
        return this.groupIndex;
    }

    public String getLabel() {
        return this.label;
    }

    public int getTrackIndex() {
        return this.trackIndex;
    }
}
