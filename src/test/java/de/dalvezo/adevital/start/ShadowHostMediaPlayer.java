package de.dalvezo.adevital.start;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

/**
 * Android's part for the program's sounds (named in robolectric.properties): Android plays any
 * sound it is handed, Robolectric's MediaPlayer only a source described to it. This host describes
 * each part of a file that the program hands a MediaPlayer (an asset's descriptor) by the length of
 * its Ogg Vorbis stream, and the system's default ringtone, which it holds as no file, as a tone of
 * {@link #RINGTONE_MILLIS}. Robolectric then prepares the source and plays it for that long.
 */
@Implements(MediaPlayer.class)
public class ShadowHostMediaPlayer extends ShadowMediaPlayer {
    public static final int RINGTONE_MILLIS = 3000;

    /** How this host names a part of a file: by its place, which tells one asset of the APK from another. */
    public static String name(long offset, long length) {
        return "file part " + offset + "+" + length;
    }

    /** The name of the asset at this path. */
    public static String name(Context context, String path) throws IOException {
        try (AssetFileDescriptor afd = context.getAssets().openFd(path)) {
            return name(afd.getStartOffset(), afd.getLength());
        }
    }

    @Implementation
    protected void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
        DataSource source = DataSource.toDataSource(name(offset, length));
        addMediaInfo(source, new MediaInfo(oggMillis(fd, offset, length), 0));
        setDataSource(source);
    }

    @Implementation
    protected void setDataSource(Context context, Uri uri) throws IOException {
        if (Settings.System.DEFAULT_RINGTONE_URI.equals(uri)) {
            addMediaInfo(DataSource.toDataSource(context, uri), new MediaInfo(RINGTONE_MILLIS, 0));
        }
        super.setDataSource(context, uri);
    }

    /** The last page's granule position (in samples) over the sample rate of the first page's Vorbis header. */
    private static int oggMillis(FileDescriptor fd, long offset, long length) throws IOException {
        ByteBuffer bytes = ByteBuffer.allocate((int) length).order(ByteOrder.LITTLE_ENDIAN);
        // Not closed: closing the channel would close the program's descriptor.
        FileChannel channel = new FileInputStream(fd).getChannel();
        while (bytes.hasRemaining() && channel.read(bytes, offset + bytes.position()) > 0) {
            // reads the whole part
        }
        int last = (int) length - 4;
        while (last >= 0 && bytes.getInt(last) != 0x5367674f) { // "OggS"
            last--;
        }
        int header = 27 + (bytes.get(26) & 0xff); // the first packet, after the page's segment table
        if (last < 0 || bytes.getInt(0) != 0x5367674f || bytes.get(header) != 1) {
            throw new IOException("Not an Ogg Vorbis stream: " + name(offset, length));
        }
        int rate = bytes.getInt(header + 12);
        return (int) (bytes.getLong(last + 6) * 1000 / rate);
    }
}
