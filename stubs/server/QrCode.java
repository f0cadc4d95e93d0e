// Stand-in for the app's backend: the QR-code images of the stub server (stubs/server), for the UPI QR payment
// answers (a QR code in byte mode, error correction level L, versions 1 to 9, drawn as a PNG).
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Encodes a text as a QR code (ISO/IEC 18004) and draws it as a black-and-white PNG. */
final class QrCode {

    /** Error-correction codewords per block and block count at level L, by version (index 0 unused). */
    private static final int[] EC_PER_BLOCK = {0, 7, 10, 15, 20, 26, 18, 20, 24, 30};
    private static final int[] BLOCKS = {0, 1, 1, 1, 1, 1, 2, 2, 2, 2};
    private static final int[][] ALIGNMENT = {{}, {}, {6, 18}, {6, 22}, {6, 26}, {6, 30}, {6, 34},
            {6, 22, 38}, {6, 24, 42}, {6, 26, 46}};
    private static final int FORMAT_BITS_L = 1;

    private final int version;
    private final int size;
    private final boolean[][] dark;
    private final boolean[][] function;

    private QrCode(int version) {
        this.version = version;
        this.size = version * 4 + 17;
        this.dark = new boolean[size][size];
        this.function = new boolean[size][size];
    }

    /** The PNG of a text's QR code, with a four-module quiet zone and scale pixels per module. */
    static byte[] png(String text, int scale) {
        return encode(text).toPng(scale);
    }

    static QrCode encode(String text) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        int version = 1;
        while (version < 9 && dataCapacity(version) < data.length + 2) version++;
        if (dataCapacity(version) < data.length + 2) throw new IllegalArgumentException("text too long for a QR code: " + data.length + " bytes");
        QrCode qr = new QrCode(version);
        qr.drawFunctionPatterns();
        qr.drawCodewords(qr.addErrorCorrection(qr.dataCodewords(data)));
        int best = 0;
        long bestPenalty = Long.MAX_VALUE;
        for (int mask = 0; mask < 8; mask++) {
            qr.applyMask(mask);
            qr.drawFormatBits(mask);
            long penalty = qr.penalty();
            if (penalty < bestPenalty) {
                best = mask;
                bestPenalty = penalty;
            }
            qr.applyMask(mask);
        }
        qr.applyMask(best);
        qr.drawFormatBits(best);
        return qr;
    }

    int size() {
        return size;
    }

    boolean dark(int x, int y) {
        return dark[y][x];
    }

    // ---- codewords ----------------------------------------------------------------------------

    private static int rawModules(int version) {
        int result = (16 * version + 128) * version + 64;
        if (version >= 2) {
            int align = version / 7 + 2;
            result -= (25 * align - 10) * align - 55;
            if (version >= 7) result -= 36;
        }
        return result;
    }

    private static int dataCapacity(int version) {
        return rawModules(version) / 8 - EC_PER_BLOCK[version] * BLOCKS[version];
    }

    /** Mode 0100 (bytes), an 8-bit count, the bytes, a terminator and the 0xEC/0x11 padding. */
    private byte[] dataCodewords(byte[] data) {
        int capacity = dataCapacity(version);
        byte[] out = new byte[capacity];
        int bit = 0;
        bit = put(out, bit, 0b0100, 4);
        bit = put(out, bit, data.length, 8);
        for (byte b : data) bit = put(out, bit, b & 0xFF, 8);
        bit = put(out, bit, 0, Math.min(4, capacity * 8 - bit));
        int i = (bit + 7) / 8;
        for (int pad = 0xEC; i < capacity; i++, pad ^= 0xEC ^ 0x11) out[i] = (byte) pad;
        return out;
    }

    private static int put(byte[] out, int bit, int value, int length) {
        for (int i = length - 1; i >= 0; i--, bit++) {
            if (((value >>> i) & 1) != 0) out[bit >>> 3] |= (byte) (0x80 >>> (bit & 7));
        }
        return bit;
    }

    /** Splits the data into blocks, appends each block's Reed-Solomon codewords and interleaves them. */
    private byte[] addErrorCorrection(byte[] data) {
        int blocks = BLOCKS[version];
        int ecLength = EC_PER_BLOCK[version];
        int total = rawModules(version) / 8;
        int shortBlocks = blocks - total % blocks;
        int shortLength = total / blocks;
        byte[] divisor = rsDivisor(ecLength);
        byte[][] dataBlocks = new byte[blocks][];
        byte[][] ecBlocks = new byte[blocks][];
        for (int i = 0, k = 0; i < blocks; i++) {
            int length = shortLength - ecLength + (i < shortBlocks ? 0 : 1);
            dataBlocks[i] = java.util.Arrays.copyOfRange(data, k, k + length);
            k += length;
            ecBlocks[i] = rsRemainder(dataBlocks[i], divisor);
        }
        byte[] out = new byte[total];
        int n = 0;
        for (int i = 0; i <= shortLength - ecLength; i++) {
            for (int j = 0; j < blocks; j++) {
                if (i < dataBlocks[j].length) out[n++] = dataBlocks[j][i];
            }
        }
        for (int i = 0; i < ecLength; i++) {
            for (int j = 0; j < blocks; j++) out[n++] = ecBlocks[j][i];
        }
        return out;
    }

    private static byte[] rsDivisor(int degree) {
        byte[] result = new byte[degree];
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                result[j] = (byte) gfMultiply(result[j] & 0xFF, root);
                if (j + 1 < degree) result[j] ^= result[j + 1];
            }
            root = gfMultiply(root, 0x02);
        }
        return result;
    }

    private static byte[] rsRemainder(byte[] data, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (byte b : data) {
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) result[i] ^= (byte) gfMultiply(divisor[i] & 0xFF, factor);
        }
        return result;
    }

    /** Multiplication in GF(2^8) modulo x^8 + x^4 + x^3 + x^2 + 1. */
    private static int gfMultiply(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    // ---- modules ------------------------------------------------------------------------------

    private void set(int x, int y, boolean isDark) {
        dark[y][x] = isDark;
        function[y][x] = true;
    }

    private void drawFunctionPatterns() {
        for (int i = 0; i < size; i++) {
            set(6, i, i % 2 == 0);
            set(i, 6, i % 2 == 0);
        }
        drawFinder(3, 3);
        drawFinder(size - 4, 3);
        drawFinder(3, size - 4);
        int[] align = ALIGNMENT[version];
        for (int i = 0; i < align.length; i++) {
            for (int j = 0; j < align.length; j++) {
                boolean onFinder = (i == 0 && j == 0) || (i == 0 && j == align.length - 1) || (i == align.length - 1 && j == 0);
                if (!onFinder) drawAlignment(align[i], align[j]);
            }
        }
        drawFormatBits(0);
        if (version >= 7) {
            int rem = version;
            for (int i = 0; i < 12; i++) rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean bit = ((bits >>> i) & 1) != 0;
                int a = size - 11 + i % 3;
                int b = i / 3;
                set(a, b, bit);
                set(b, a, bit);
            }
        }
    }

    private void drawFinder(int cx, int cy) {
        for (int dy = -4; dy <= 4; dy++) {
            for (int dx = -4; dx <= 4; dx++) {
                int x = cx + dx;
                int y = cy + dy;
                int dist = Math.max(Math.abs(dx), Math.abs(dy));
                if (x >= 0 && x < size && y >= 0 && y < size) set(x, y, dist != 2 && dist != 4);
            }
        }
    }

    private void drawAlignment(int cx, int cy) {
        for (int dy = -2; dy <= 2; dy++) {
            for (int dx = -2; dx <= 2; dx++) set(cx + dx, cy + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
        }
    }

    /** The 15 format bits (level L and the mask, BCH-coded) in both copies, and the dark module. */
    private void drawFormatBits(int mask) {
        int data = FORMAT_BITS_L << 3 | mask;
        int rem = data;
        for (int i = 0; i < 10; i++) rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        int bits = (data << 10 | rem) ^ 0x5412;
        for (int i = 0; i <= 5; i++) set(8, i, bit(bits, i));
        set(8, 7, bit(bits, 6));
        set(8, 8, bit(bits, 7));
        set(7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) set(14 - i, 8, bit(bits, i));
        for (int i = 0; i < 8; i++) set(size - 1 - i, 8, bit(bits, i));
        for (int i = 8; i < 15; i++) set(8, size - 15 + i, bit(bits, i));
        set(8, size - 8, true);
    }

    private static boolean bit(int value, int i) {
        return ((value >>> i) & 1) != 0;
    }

    /** Places the codewords in the zigzag order: two-module columns from the right, skipping the timing column. */
    private void drawCodewords(byte[] codewords) {
        int i = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    boolean upward = ((right + 1) & 2) == 0;
                    int y = upward ? size - 1 - vert : vert;
                    if (!function[y][x] && i < codewords.length * 8) {
                        dark[y][x] = ((codewords[i >>> 3] >>> (7 - (i & 7))) & 1) != 0;
                        i++;
                    }
                }
            }
        }
    }

    /** Flips the data modules that the mask selects; applying a mask twice undoes it. */
    private void applyMask(int mask) {
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean flip;
                switch (mask) {
                    case 0: flip = (x + y) % 2 == 0; break;
                    case 1: flip = y % 2 == 0; break;
                    case 2: flip = x % 3 == 0; break;
                    case 3: flip = (x + y) % 3 == 0; break;
                    case 4: flip = (x / 3 + y / 2) % 2 == 0; break;
                    case 5: flip = x * y % 2 + x * y % 3 == 0; break;
                    case 6: flip = (x * y % 2 + x * y % 3) % 2 == 0; break;
                    default: flip = ((x + y) % 2 + x * y % 3) % 2 == 0; break;
                }
                if (!function[y][x] && flip) dark[y][x] = !dark[y][x];
            }
        }
    }

    /** The standard's penalty score: long runs, 2x2 blocks, finder-like patterns and dark/light balance. */
    private long penalty() {
        long result = 0;
        int darkCount = 0;
        for (int a = 0; a < size; a++) {
            for (int horizontal = 0; horizontal < 2; horizontal++) {
                int run = 0;
                boolean last = false;
                StringBuilder line = new StringBuilder();
                for (int b = 0; b < size; b++) {
                    boolean d = horizontal == 0 ? dark[a][b] : dark[b][a];
                    line.append(d ? '1' : '0');
                    if (b > 0 && d == last) {
                        run++;
                    } else {
                        if (run >= 5) result += run - 2;
                        run = 1;
                    }
                    last = d;
                }
                if (run >= 5) result += run - 2;
                String s = "0000" + line + "0000";
                for (int k = s.indexOf("1011101"); k >= 0; k = s.indexOf("1011101", k + 1)) {
                    if (s.startsWith("0000", k - 4) || s.startsWith("0000", k + 7)) result += 40;
                }
            }
        }
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (dark[y][x]) darkCount++;
                if (x + 1 < size && y + 1 < size && dark[y][x] == dark[y][x + 1] && dark[y][x] == dark[y + 1][x] && dark[y][x] == dark[y + 1][x + 1]) {
                    result += 3;
                }
            }
        }
        int total = size * size;
        result += (long) ((Math.abs(darkCount * 20 - total * 10) + total - 1) / total - 1) * 10;
        return result;
    }

    // ---- PNG ----------------------------------------------------------------------------------

    private byte[] toPng(int scale) {
        int quiet = 4;
        int side = (size + 2 * quiet) * scale;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int py = 0; py < side; py++) {
            raw.write(0);
            for (int px = 0; px < side; px++) {
                int x = px / scale - quiet;
                int y = py / scale - quiet;
                boolean d = x >= 0 && x < size && y >= 0 && y < size && dark[y][x];
                raw.write(d ? 0 : 255);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) compressed.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        byte[] header = new byte[13];
        putInt(header, 0, side);
        putInt(header, 4, side);
        header[8] = 8;
        header[9] = 0;
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.write(length, 0, 4);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] sum = new byte[4];
        putInt(sum, 0, (int) crc.getValue());
        out.write(sum, 0, 4);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
