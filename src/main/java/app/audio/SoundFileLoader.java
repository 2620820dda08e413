/*
 * Turns a WAV file into interleaved samples plus one loudness value per 1024-sample frame, and
 * writes a range of those samples back out. create checks the extension and then runs readFile,
 * which walks the RIFF chunks: a "fmt " chunk sets sampleRate and channels, and the first "data"
 * chunk goes to readData, which fills samples and frameGains frame by frame and reports progress.
 * The getters only return the fields that reading filled in. writeFile turns milliseconds into
 * sample frames and hands the slice to the static writeWav.
 */
package app.audio;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Reads a 16-bit PCM WAV file into memory, splits it into frames of SAMPLES_PER_FRAME samples and
 * keeps one gain per frame for the waveform. writeFile writes a part of it back as a WAV file.
 * Other file types are not read: create answers null for them.
 */
public class SoundFileLoader {

    public static final int SAMPLES_PER_FRAME = 1024;

    /** Told the fraction read so far; answering false stops the reading. */
    public interface ProgressCallback {
        boolean onProgress(double fraction);
    }

    /**
     * Both are set from the "fmt " chunk, which has to come before the data chunk because readData
     * uses channels to size its arrays.
     */
    public int sampleRate;
    public int channels;
    /** Interleaved samples, channels * numSamples long. */
    public short[] samples;
    /**
     * Counted per channel: one stereo sample frame counts as 1.
     */
    public int numSamples;
    public int[] frameGains;

    /**
     * Only the file name is checked; bad content surfaces as an IOException from readFile.
     */
    public static SoundFileLoader create(String path, ProgressCallback callback) throws IOException {
        if (!path.toLowerCase().endsWith(".wav")) {
            return null;
        }
        SoundFileLoader soundFile = new SoundFileLoader();
        soundFile.readFile(new File(path), callback);
        return soundFile;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    public int getNumFrames() {
        return frameGains.length;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    public int getNumSamples() {
        return numSamples;
    }

    private void readFile(File file, ProgressCallback callback) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.BufferedInputStream(new FileInputStream(file)));
        try {
            byte[] id = new byte[4];
            in.readFully(id);
            if (!"RIFF".equals(new String(id, "US-ASCII"))) {
                throw new IOException("Not a RIFF file");
            }
            // Skips the RIFF size field, because the chunk sizes are what drive the reading.
            readIntLE(in);
            in.readFully(id);
            if (!"WAVE".equals(new String(id, "US-ASCII"))) {
                throw new IOException("Not a WAVE file");
            }
            boolean haveFormat = false;
            // Stops at the first data chunk; a file with no data chunk ends in an EOFException
            // from readFully.
            while (true) {
                in.readFully(id);
                String chunk = new String(id, "US-ASCII");
                int size = readIntLE(in);
                if ("fmt ".equals(chunk)) {
                    int format = readShortLE(in);
                    channels = readShortLE(in);
                    sampleRate = readIntLE(in);
                    // Byte rate and block align are read only to move past them.
                    readIntLE(in);
                    readShortLE(in);
                    int bits = readShortLE(in);
                    if (format != 1 || bits != 16 || channels < 1 || sampleRate <= 0) {
                        throw new IOException("Only 16-bit PCM WAV is read");
                    }
                    // Skips any fmt bytes beyond the 16 just read, plus the pad byte when the size
                    // is odd: a size of 18 skips 2.
                    skipFully(in, size - 16 + (size & 1));
                    haveFormat = true;
                } else if ("data".equals(chunk)) {
                    if (!haveFormat) {
                        throw new IOException("WAV data before format");
                    }
                    readData(in, size, callback);
                    // Anything after the data chunk is never read.
                    return;
                } else {
                    // Chunks are padded to an even length: a 5-byte chunk skips 6.
                    skipFully(in, size + (size & 1));
                }
            }
        } finally {
            in.close();
        }
    }

    private void readData(DataInputStream in, int size, ProgressCallback callback) throws IOException {
        // 2 bytes per sample per channel: 40000 bytes of stereo gives 10000, and any leftover
        // bytes are dropped.
        numSamples = size / (2 * channels);
        samples = new short[numSamples * channels];
        // Rounds up, so 10000 samples make 10 frames: 9 full ones and a last frame of 784.
        int numFrames = (numSamples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME;
        frameGains = new int[numFrames];
        // Sized for a full frame; a shorter last frame uses only the first part of it.
        byte[] buffer = new byte[SAMPLES_PER_FRAME * channels * 2];
        for (int frame = 0; frame < numFrames; frame++) {
            int frameSamples = Math.min(SAMPLES_PER_FRAME, numSamples - frame * SAMPLES_PER_FRAME);
            int bytes = frameSamples * channels * 2;
            in.readFully(buffer, 0, bytes);
            long sumSquares = 0;
            int base = frame * SAMPLES_PER_FRAME * channels;
            for (int i = 0; i < frameSamples; i++) {
                int mono = 0;
                for (int c = 0; c < channels; c++) {
                    int k = (i * channels + c) * 2;
                    // Little-endian: the low byte is masked to unsigned and the high byte keeps
                    // the sign, so bytes 0x34 and 0x12 give 0x1234.
                    short value = (short) ((buffer[k] & 0xff) | (buffer[k + 1] << 8));
                    samples[base + i * channels + c] = value;
                    mono += value;
                }
                // Integer division of the channel sum, rounding toward zero.
                mono /= channels;
                // A long is needed because 1024 squares of up to 32768 reach about 1.1e12, past
                // the int range.
                sumSquares += (long) mono * mono;
            }
            // RMS of the mono mix, from 0 to 32768.
            frameGains[frame] = (int) Math.sqrt((double) sumSquares / frameSamples);
            // Fraction of frames done, so frame index 4 of 10 reports 0.5; after a false, the
            // remaining samples and gains stay 0.
            if (callback != null && !callback.onProgress((double) (frame + 1) / numFrames)) {
                return;
            }
        }
    }

    /** Writes the part from startMs, lengthMs long, as a 16-bit PCM WAV file. */
    public void writeFile(File file, int startMs, int lengthMs) throws IOException {
        // Done in long so the product cannot overflow: 1500 ms at 44100 Hz gives sample frame
        // 66150.
        int first = (int) ((long) startMs * sampleRate / 1000);
        int count = (int) ((long) lengthMs * sampleRate / 1000);
        // A start past the end clamps to numSamples and count becomes 0, which writes a header
        // with no data.
        first = Math.max(0, Math.min(first, numSamples));
        count = Math.max(0, Math.min(count, numSamples - first));
        // Samples are interleaved, so sample frame first begins at array index first * channels.
        writeWav(file, samples, first * channels, count, sampleRate, channels);
    }

    /** Writes count sample frames of interleaved 16-bit samples from offset as a WAV file. */
    public static void writeWav(File file, short[] data, int offset, int count, int rate, int channels)
            throws IOException {
        int dataSize = count * channels * 2;
        OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
        try {
            out.write("RIFF".getBytes("US-ASCII"));
            // RIFF size is "WAVE" (4) plus the 24-byte fmt chunk plus the 8-byte data header,
            // which is 36, plus the data.
            writeIntLE(out, 36 + dataSize);
            out.write("WAVEfmt ".getBytes("US-ASCII"));
            writeIntLE(out, 16);
            writeShortLE(out, 1);
            writeShortLE(out, channels);
            writeIntLE(out, rate);
            // Byte rate, then block align, both for 16-bit samples.
            writeIntLE(out, rate * channels * 2);
            writeShortLE(out, channels * 2);
            writeShortLE(out, 16);
            out.write("data".getBytes("US-ASCII"));
            writeIntLE(out, dataSize);
            for (int i = 0; i < count * channels; i++) {
                writeShortLE(out, data[offset + i]);
            }
        } finally {
            out.close();
        }
    }

    private static int readIntLE(DataInputStream in) throws IOException {
        // DataInputStream reads big-endian, so the bytes are reversed to get the file's
        // little-endian value.
        return Integer.reverseBytes(in.readInt());
    }

    private static int readShortLE(DataInputStream in) throws IOException {
        // Masked to unsigned, so the result is 0 to 65535.
        return Short.reverseBytes(in.readShort()) & 0xffff;
    }

    private static void skipFully(DataInputStream in, int n) throws IOException {
        while (n > 0) {
            // skipBytes may skip fewer bytes than asked, and returns 0 at end of stream.
            int skipped = in.skipBytes(n);
            if (skipped <= 0) {
                throw new java.io.EOFException();
            }
            n -= skipped;
        }
    }

    private static void writeIntLE(OutputStream out, int v) throws IOException {
        // OutputStream.write keeps only the low 8 bits, so each shift writes the next byte, lowest
        // first.
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static void writeShortLE(OutputStream out, int v) throws IOException {
        out.write(v);
        out.write(v >> 8);
    }
}
