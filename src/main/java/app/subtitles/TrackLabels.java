/*
 * Builds readable labels for ExoPlayer track formats and finds track options by label or by index
 * pair. describeFormat picks fields by MIME category (video, audio, text, other) and chains them
 * through join, which drops empty parts and separates the rest with ", ". An empty result becomes
 * "unknown". findTrackByLabel recomputes each option's label from the TrackGroupArray, while
 * getTrackLabels returns the labels already stored in the options.
 */
package app.subtitles;

import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public abstract class TrackLabels {

    private static String describeAudioChannels(Format format) {
        // Channels and sample rate appear only when both are known (not -1); for example, 2
        // channels at 48000 gives "2ch, 48000Hz".
        return format.channelCount != -1 && format.sampleRate != -1 ? format.channelCount + "ch, " + format.sampleRate + "Hz" : "";
    }
    
    private static String describeBitrate(Format format) {
        // Bits per second are divided by one million and printed with two decimals under
        // Locale.US, so the separator is always a dot; for example, 2500000 gives "2.50 Mbps".
        return format.bitrate == Format.NO_VALUE ? "" : String.format(Locale.US, "%.2f" + " Mbps", format.bitrate / 1000000f);
    }
    
    private static String describeLanguage(Format format) {
        // The "und" language code counts as no language, the same as null or empty.
        return TextUtils.isEmpty(format.language) || "und".equals(format.language) ? "" : format.language;
    }
    
    private static String describeResolution(Format format) {
        return format.width != Format.NO_VALUE && format.height != Format.NO_VALUE ? format.width + "x" + format.height : "";
    }

    private static String describeSampleMime(Format format) {
        return format.sampleMimeType == null ? "" : format.sampleMimeType;
    }

    private static String describeId(Format format) {
        return format.id == null ? "" : "id:" + format.id;
    }

    public static String describeFormat(Format format) {
        String result;
        if (MimeTypes.isVideo(format.sampleMimeType)) {
            result = join(describeResolution(format), describeBitrate(format));
        } else if (MimeTypes.isAudio(format.sampleMimeType)) {
            // Audio parts in order are language, channels, bitrate, id and MIME, with empty ones
            // skipped; for example, "en, 2ch, 48000Hz, 0.13 Mbps, id:1, audio/mp4a-latm".
            result = join(join(join(join(describeLanguage(format), describeAudioChannels(format)),
                    describeBitrate(format)), describeId(format)), describeSampleMime(format));
        } else if (MimeTypes.isText(format.sampleMimeType)) {
            // Text tracks show only the language, so a subtitle without one ends up as "unknown".
            result = describeLanguage(format);
        } else {
            result = join(join(join(describeLanguage(format),
                    describeBitrate(format)), describeId(format)), describeSampleMime(format));
        }
        return result.length() == 0 ? "unknown" : result;
    }
    
    /**
     * Checks the "x<height>" substrings from 144 upward and returns the first match, so "1280x720,
     * 2.50 Mbps" gives "High". Null, empty and unmatched labels come back unchanged.
     */
    public static String qualityLabel(String label) {
        if (label != null && label.length() > 0) {
            if (label.contains("x144")) {
                return "2G";
            }
            if (label.contains("x240")) {
                return "Ultra low";
            }
            if (label.contains("x320")) {
                return "Low";
            }
            if (label.contains("x480")) {
                return "Medium";
            }
            if (label.contains("x720")) {
                return "High";
            }
            if (label.contains("x1080")) {
                return "HD+";
            }
            if (label.contains("x2160")) {
                return "4K";
            }
        }
        return label;
    }
    
    /**
     * Returns the first option whose recomputed description equals trackLabel, ignoring case, or
     * null if none does. The option's track index selects the group and its group index selects
     * the format within it.
     */
    public static TrackOption findTrackByLabel(TrackGroupArray trackGroupArray, ArrayList<TrackOption> options, String trackLabel) {
        Iterator<TrackOption> iterator = options.iterator();
        while (iterator.hasNext()) {
            TrackOption option = iterator.next();
            if (describeFormat(trackGroupArray.get(option.getTrackIndex()).getFormat(option.getGroupIndex()))
                    .equalsIgnoreCase(trackLabel)) {
                return option;
            }
        }
        return null;
    }
    
    /**
     * Returns the list position of the first option whose track and group indices both match, or
     * -1 if none matches.
     */
    public static int indexOfTrack(ArrayList<TrackOption> options, int rendererIndex, int groupIndex) {
        int index = 0;
        Iterator<TrackOption> iterator = options.iterator();
        while (iterator.hasNext()) {
            TrackOption option = iterator.next();
            if (option.getTrackIndex() == rendererIndex && option.getGroupIndex() == groupIndex) {
                return index;
            }
            index++;
        }
        return -1;
    }
    
    public static String[] getTrackLabels(ArrayList<TrackOption> options) {
        String[] result = new String[options.size()];
        int index = 0;
        Iterator<TrackOption> iterator = options.iterator();
        while (iterator.hasNext()) {
            result[index] = iterator.next().getLabel();
            index++;
        }
        return result;
    }
    
    /**
     * Returns whichever part is non-empty, or both parts separated by ", "; two empty parts give
     * "".
     */
    private static String join(String first, String second) {
        if (first.length() == 0) {
            return second;
        }
        return second.length() == 0 ? first : first + ", " + second;
    }
}
