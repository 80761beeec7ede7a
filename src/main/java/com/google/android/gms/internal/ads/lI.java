/*
 * Converts integer audio samples in four byte layouts into 32-bit float samples, one float per
 * sample. h checks an incoming format and reports the output format, encoding 4; b then rewrites
 * each input buffer into a buffer obtained from the inherited j. Both methods switch on the same
 * encoding values, so a layout added to one must be added to the other.
 */
package com.google.android.gms.internal.ads;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class lI extends mn {
    public static final int i;

    static {
        i = Float.floatToIntBits(Float.NaN);
    }

    public static void n(int sample, ByteBuffer output) {
        // The factor is 2^-31, so 0x40000000 (2^30) becomes 0.5 and Integer.MIN_VALUE becomes
        // -1.0.
        int bits = Float.floatToIntBits((float) (sample * 4.656612875245797e-10));
        // A NaN result, matched by raw bits against i, is written as positive zero.
        if(bits == lI.i) {
            bits = Float.floatToIntBits(0.0f);
        }
        output.putInt(bits);
    }

    @Override
    public final void b(ByteBuffer input) {
        int position = input.position();
        int limit = input.limit();
        int size = limit - position;
        int encoding = this.b.c;
        ByteBuffer output;
        switch(encoding) {
            case 21: {
                // Three input bytes per sample become four output bytes, e.g. 6 input bytes give
                // an 8-byte buffer.
                output = this.j(size / 3 * 4);
                while(position < limit) {
                    // Little-endian: the bytes fill bits 8-31 low byte first, so the 24-bit sample
                    // sits at the top of the int before scaling.
                    lI.n((input.get(position) & 0xFF) << 8 | (input.get(position + 1) & 0xFF) << 16 | (input.get(position + 2) & 0xFF) << 24, output);
                    position += 3;
                }
                break;
            }
            case 22: {
                // Four-byte samples keep the same size: one int in, one float out.
                output = this.j(size);
                while(position < limit) {
                    int highByte = (input.get(position + 3) & 0xFF) << 24;
                    lI.n(input.get(position) & 0xFF | (input.get(position + 1) & 0xFF) << 8 | (input.get(position + 2) & 0xFF) << 16 | highByte, output);
                    position += 4;
                }
                break;
            }
            case 0x50000000: {
                output = this.j(size / 3 * 4);
                while(position < limit) {
                    // Same as the first case but big-endian: the first byte is the most
                    // significant.
                    lI.n((input.get(position + 2) & 0xFF) << 8 | (input.get(position + 1) & 0xFF) << 16 | (input.get(position) & 0xFF) << 24, output);
                    position += 3;
                }
                break;
            }
            case 0x60000000: {
                output = this.j(size);
                while(position < limit) {
                    lI.n(input.get(position + 3) & 0xFF | (input.get(position + 2) & 0xFF) << 8 | (input.get(position + 1) & 0xFF) << 16 | (input.get(position) & 0xFF) << 24, output);
                    position += 4;
                }
                break;
            }
            default: {
                throw new IllegalStateException();
            }
        }
        ((Buffer) input).position(input.limit());
        ((Buffer) output).flip();
    }

    @Override
    public final Hm h(Hm format) throws Wm {
        int value = Dx.a;
        int encoding = format.c;
        switch(encoding) {
            case 21: 
            case 22: 
            case 0x50000000: 
            case 0x60000000: {
                return new Hm(format.a, format.b, 4);
            }
            case 4: {
                // Input already in encoding 4 needs no conversion and maps to the shared Hm.e.
                return Hm.e;
            }
            default: {
                throw new Wm(format);
            }
        }
    }
}
