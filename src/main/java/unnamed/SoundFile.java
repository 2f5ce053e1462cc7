/*
 * Turns an audio file into per-frame peak gains for a waveform and writes cut-out pieces of it.
 * create accepts only listed extensions and parses a 16-bit PCM WAV directly; any other file is
 * converted by ffmpeg to a temporary WAV, which readWav parses the same way. readWav walks the
 * RIFF chunks and hands the samples to readGains, which fills frameGains and numFrames. Only a
 * directly parsed source sets dataOffset and dataLength, and writeSegment uses that to choose a
 * byte copy over an ffmpeg cut.
 */
package unnamed;

import android.content.Context;

import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Locale;

/**
 * An audio file read as frames of SAMPLES_PER_FRAME samples, each with a gain (the loudest sample
 * of the frame, 0..255) for the waveform. 16-bit PCM WAV is read and cut here; the other types are
 * decoded and cut by ffmpeg (FFmpegRunner), the cut keeping the source's type.
 */
public class SoundFile {

    /**
     * readGains stops when this returns false; the return value is ignored during the ffmpeg
     * conversion.
     */
    public interface SoundFileProgressListener {
        /** Returns false to stop reading. */
        boolean onProgress(double fractionComplete);
    }

    public static final int SAMPLES_PER_FRAME = 1024;
    public static final String[] EXTENSIONS = {"wav", "mp3", "m4a", "aac", "ogg", "flac"};

    public File file;
    public String extension;
    /**
     * frameGains has room for every frame the data could hold; only its first numFrames entries
     * are filled.
     */
    public int sampleRate, channels, numFrames;
    public int[] frameGains;
    /** For PCM WAV sources: where the samples start in the file, and how many bytes there are. */
    public long dataOffset, dataLength;

    /**
     * Returns null when the extension is not one of EXTENSIONS.
     */
    public static SoundFile create(String path, SoundFileProgressListener listener) throws IOException {
        // The extension is the text after the last dot, lower-cased with Locale.US, so
        // "Song.Final.MP3" gives "mp3"; a name with no dot gives "", which matches nothing.
        File f = new File(path);
        String name = f.getName().toLowerCase(Locale.US);
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1);
        boolean known = false;
        for (String e : EXTENSIONS) {
            known |= e.equals(ext);
        }
        if (!known) {
            return null;
        }
        if (!f.exists()) {
            throw new IOException("No such file: " + path);
        }
        SoundFile soundFile = new SoundFile();
        soundFile.file = f;
        soundFile.extension = ext;
        // For .wav, readWav runs first with source set. If it rejects the file (not RIFF/WAVE, or
        // not 16-bit PCM), ffmpeg decodes it instead and dataLength stays 0.
        if (!ext.equals("wav") || !soundFile.readWav(f, listener, true)) {
            soundFile.decodeWithFFmpeg(listener);
        }
        return soundFile;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    /**
     * ffmpeg decodes the file to 16-bit PCM WAV in the cache folder, which is then read as a WAV;
     * its "Duration" and "time=" lines give the progress.
     */
    public final void decodeWithFFmpeg(final SoundFileProgressListener listener) throws IOException {
        Context context = PreferenceManager.getInstance();
        File wav = File.createTempFile("decode", ".wav", context.getCacheDir());
        try {
            final double[] duration = {0};
            // -y lets ffmpeg overwrite the empty temp file just created, -vn drops any video
            // stream, and pcm_s16le is the only encoding readWav accepts.
            int code = FFmpegRunner.run(context, new String[]{"-y", "-i", file.getAbsolutePath(), "-vn", "-acodec", "pcm_s16le", wav.getAbsolutePath()},
                    new FFmpegRunner.OutputListener() {
                        @Override
                        public void onLine(String line) {
                            // Only the first positive Duration is kept. Each later time= line maps
                            // into the first half of the progress range, e.g. time 30 s of a 120 s
                            // file reports 0.125.
                            double t = parseTime(line, "Duration: ");
                            if (t > 0 && duration[0] == 0) {
                                duration[0] = t;
                            }
                            t = parseTime(line, "time=");
                            if (t > 0 && duration[0] > 0 && listener != null) {
                                listener.onProgress(Math.min(1.0, t / duration[0]) / 2);
                            }
                        }
                    });
            // readWav runs with source false here, so dataOffset and dataLength stay unset and the
            // temp file is never used for cutting; its progress fills the second half.
            if (code != 0 || !readWav(wav, listener, false)) {
                throw new IOException("Cannot decode " + file.getName());
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            wav.delete();
        }
    }

    /** Reads "hh:mm:ss.xx" after the key, or returns -1. */
    public static double parseTime(String line, String key) {
        // For "Duration: 00:01:30.50, start" the text after the key is cut at the first space or
        // comma to "00:01:30.50", giving 0*3600 + 1*60 + 30.5 = 90.5 seconds.
        int i = line.indexOf(key);
        if (i < 0) {
            return -1;
        }
        String[] parts = line.substring(i + key.length()).split("[ ,]")[0].split(":");
        // A value with fewer than three fields, or a non-numeric one such as "N/A", throws a
        // RuntimeException, which becomes -1.
        try {
            return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Double.parseDouble(parts[2]);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * Reads a 16-bit PCM WAV and its frame gains. Returns false for any other WAV encoding. The
     * progress covers the whole read for a WAV source, the second half after an ffmpeg decode.
     */
    public final boolean readWav(File wav, SoundFileProgressListener listener, boolean source) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(wav));
        try {
            byte[] header = new byte[12];
            // A short file, or one not headed RIFF...WAVE, returns false, so create falls back to
            // ffmpeg.
            if (!readFully(in, header, 12) || !new String(header, 0, 4, "US-ASCII").equals("RIFF")
                    || !new String(header, 8, 4, "US-ASCII").equals("WAVE")) {
                return false;
            }
            // offset is the file position of the next unread byte: 12, plus 8 per chunk header and
            // each chunk's size.
            long offset = 12;
            int format = 0, bits = 0;
            byte[] chunk = new byte[8];
            while (true) {
                if (!readFully(in, chunk, 8)) {
                    return false;
                }
                offset += 8;
                String id = new String(chunk, 0, 4, "US-ASCII");
                long size = readInt(chunk, 4) & 0xffffffffL;
                if (id.equals("fmt ")) {
                    byte[] fmt = new byte[(int) size];
                    readFully(in, fmt, fmt.length);
                    // The fmt fields are little-endian: format tag at 0, channel count at 2,
                    // sample rate at 4 and bits per sample at 14.
                    format = (fmt[0] & 0xff) | ((fmt[1] & 0xff) << 8);
                    channels = (fmt[2] & 0xff) | ((fmt[3] & 0xff) << 8);
                    sampleRate = readInt(fmt, 4);
                    bits = (fmt[14] & 0xff) | ((fmt[15] & 0xff) << 8);
                    // For WAVE_FORMAT_EXTENSIBLE the first two bytes of the sub-format at offset
                    // 24 replace the tag, so extensible PCM counts as format 1.
                    if (format == 0xfffe && fmt.length >= 26) {
                        format = (fmt[24] & 0xff) | ((fmt[25] & 0xff) << 8);
                    }
                } else if (id.equals("data")) {
                    // The data chunk must come after a fmt chunk that declares 16-bit PCM with at
                    // least one channel; if it comes first, format is still 0.
                    if (format != 1 || bits != 16 || channels < 1) {
                        return false;
                    }
                    // A size of 0, or one that runs past the file end, becomes the bytes left:
                    // with a 1000-byte file, data at 44 and size 0xFFFFFFFF, 956 bytes are read.
                    long available = wav.length() - offset;
                    if (size == 0 || size > available) {
                        size = available;
                    }
                    // Only a directly read source records where its samples lie. dataLength is cut
                    // to whole sample frames, so 1003 stereo bytes become 1000.
                    if (source) {
                        dataOffset = offset;
                        dataLength = size - size % (2L * channels);
                    }
                    readGains(in, size, listener, source);
                    return true;
                } else {
                    // Chunk bodies are padded to an even length, so an unknown 7-byte chunk is
                    // skipped as 8.
                    size += size & 1;
                }
                if (!id.equals("fmt ")) {
                    skipFully(in, size);
                }
                offset += size;
            }
        } finally {
            in.close();
        }
    }

    public final void readGains(InputStream in, long size, SoundFileProgressListener listener, boolean source) throws IOException {
        int frameBytes = SAMPLES_PER_FRAME * 2 * channels;
        // The count is rounded up so that a partial last frame still counts: 10000 stereo bytes
        // are 2500 samples per channel, and (2500 + 1023) / 1024 = 3 frames.
        long frames = (size / (2L * channels) + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME;
        frameGains = new int[(int) frames];
        numFrames = 0;
        byte[] buffer = new byte[frameBytes];
        long done = 0;
        while (done < size && numFrames < frames) {
            int want = (int) Math.min(frameBytes, size - done);
            int got = 0;
            while (got < want) {
                int n = in.read(buffer, got, want - got);
                if (n < 0) {
                    break;
                }
                got += n;
            }
            if (got < 2 * channels) {
                break;
            }
            int peak = 0;
            for (int i = 0; i + 2 * channels <= got; i += 2 * channels) {
                int sum = 0;
                for (int c = 0; c < channels; c++) {
                    // Little-endian 16-bit sample: the low byte is masked and the high byte keeps
                    // its sign, so bytes 0x00 0x80 read as -32768.
                    sum += (short) ((buffer[i + 2 * c] & 0xff) | (buffer[i + 2 * c + 1] << 8));
                }
                peak = Math.max(peak, Math.abs(sum / channels));
            }
            // Shifting by 7 maps the magnitude onto 0..255: a peak of 32767 gives 255, 128 gives
            // 1, and the 256 from a mono -32768 is capped to 255.
            frameGains[numFrames++] = Math.min(255, peak >> 7);
            done += got;
            // Progress is reported every 64 frames; the read of a converted file fills 0.5..1.0.
            if (listener != null && numFrames % 64 == 0) {
                double fraction = (double) done / size;
                if (!listener.onProgress(source ? fraction : 0.5 + fraction / 2)) {
                    break;
                }
            }
            if (got < want) {
                break;
            }
        }
    }

    /**
     * Writes numFrames frames from startFrame into outFile, in the source's type: a WAV source is
     * copied sample for sample, any other is cut and encoded again by ffmpeg.
     */
    public void writeSegment(File outFile, int startFrame, int numFrames) throws IOException {
        if (dataLength > 0) {
            writeWavSegment(outFile, startFrame, numFrames);
            return;
        }
        // Frame positions become seconds: frame 430 at 44100 Hz starts at 430 * 1024 / 44100,
        // about 9.985 s.
        double start = (double) startFrame * SAMPLES_PER_FRAME / sampleRate;
        double length = (double) numFrames * SAMPLES_PER_FRAME / sampleRate;
        try {
            // Locale.US keeps a decimal point in "%.3f" whatever the device language; with no
            // codec given, ffmpeg picks one from the extension of outFile.
            int code = FFmpegRunner.run(PreferenceManager.getInstance(), new String[]{"-y", "-i", file.getAbsolutePath(), "-vn",
                    "-ss", String.format(Locale.US, "%.3f", start), "-t", String.format(Locale.US, "%.3f", length),
                    outFile.getAbsolutePath()}, null);
            if (code != 0) {
                throw new IOException("ffmpeg failed to write " + outFile.getName());
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    public final void writeWavSegment(File outFile, int startFrame, int numFrames) throws IOException {
        int blockAlign = 2 * channels;
        // Both ends are clamped to the data: in stereo, startFrame 10 and numFrames 5 give from =
        // 40960 and length = 20480 bytes. A start past the end gives length 0.
        long from = Math.min(dataLength, (long) startFrame * SAMPLES_PER_FRAME * blockAlign);
        long length = Math.max(0, Math.min(dataLength - from, (long) numFrames * SAMPLES_PER_FRAME * blockAlign));
        // A 44-byte PCM header. The 2-byte fields set through a single byte rely on the array
        // starting zero-filled, and 36 + length counts everything after the RIFF size field.
        byte[] header = new byte[44];
        System.arraycopy("RIFF".getBytes("US-ASCII"), 0, header, 0, 4);
        writeInt(header, 4, (int) (36 + length));
        System.arraycopy("WAVEfmt ".getBytes("US-ASCII"), 0, header, 8, 8);
        writeInt(header, 16, 16);
        header[20] = 1;
        header[22] = (byte) channels;
        writeInt(header, 24, sampleRate);
        writeInt(header, 28, sampleRate * blockAlign);
        header[32] = (byte) blockAlign;
        header[34] = 16;
        System.arraycopy("data".getBytes("US-ASCII"), 0, header, 36, 4);
        writeInt(header, 40, (int) length);
        RandomAccessFile in = new RandomAccessFile(file, "r");
        FileOutputStream out;
        try {
            out = new FileOutputStream(outFile);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            out.write(header);
            in.seek(dataOffset + from);
            byte[] buffer = new byte[65536];
            long left = length;
            while (left > 0) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (n < 0) {
                    break;
                }
                out.write(buffer, 0, n);
                left -= n;
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Loops because one read may return fewer bytes than asked; returns false at end of stream,
     * leaving b partly filled.
     */
    public static boolean readFully(InputStream in, byte[] b, int n) throws IOException {
        int got = 0;
        while (got < n) {
            int r = in.read(b, got, n - got);
            if (r < 0) {
                return false;
            }
            got += r;
        }
        return true;
    }

    /**
     * skip may return 0 before the end, so one byte is read to tell the two apart; at end of
     * stream the remainder is dropped silently.
     */
    public static void skipFully(InputStream in, long n) throws IOException {
        while (n > 0) {
            long s = in.skip(n);
            if (s <= 0) {
                if (in.read() < 0) {
                    return;
                }
                s = 1;
            }
            n -= s;
        }
    }

    public static int readInt(byte[] b, int i) {
        return (b[i] & 0xff) | ((b[i + 1] & 0xff) << 8) | ((b[i + 2] & 0xff) << 16) | ((b[i + 3] & 0xff) << 24);
    }

    public static void writeInt(byte[] b, int i, int v) {
        b[i] = (byte) v;
        b[i + 1] = (byte) (v >> 8);
        b[i + 2] = (byte) (v >> 16);
        b[i + 3] = (byte) (v >> 24);
    }
}
