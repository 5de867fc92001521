/*
 * Static helpers. `parseFrame` extracts a timestamp from a transport-stream packet, and
 * `sendRequest` starts an `fu1` task and waits up to 50 seconds for its reply. `isMainThread`
 * compares loopers, and two interface methods create a `LinkedHashMap` or read an int from
 * `ja_2.s`. `sendRequest` also writes the shared static `au1.e`, depending on the reply.
 */
package app.net;

import android.content.Context;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.core.au1;
import ads.core.fu1;
import ads.core.fv1;
import ads.core.h71;

import s5.ja_2;

import u9.i_2;

import z5.f1_2;
import z5.h1_2;

public class NetworkHelper implements i_2, f1_2 {
    public static final NetworkHelper instance = new NetworkHelper();

    public NetworkHelper() {
    }

    // Reads the timestamp from the adaptation field of the packet at the given position; returns the unset value when absent.
    public static long parseFrame(h71 frame, int position, int pid) {
        frame.e(position);
        // Every rejection below returns the same unset value, so a caller cannot tell which check
        // failed.
        if (frame.c - frame.b < 5) {
            return -9223372036854775807L;
        }
        int header = frame.i();
        if ((8388608 & header) != 0) {
            return -9223372036854775807L;
        }
        // The 13-bit mask keeps header bits 8–20 as the packet id, which must equal `pid`.
        int pid2 = header >> 8;
        if ((pid2 & 8191) != pid) {
            return -9223372036854775807L;
        }
        // Bit 32 of the header, a next byte of at least 7 and flag 16 in the following byte must
        // all hold before six timestamp bytes are read.
        if ((header & 32) == 0 || frame.n() < 7 || frame.c - frame.b < 7 || (frame.n() & 16) != 16) {
            return -9223372036854775807L;
        }
        byte[] pcr = new byte[6];
        frame.a(pcr, 0, 6);
        byte b = pcr[0];
        byte b2 = pcr[1];
        byte b3 = pcr[2];
        long b4 = pcr[3] & 0xffL;
        // Shifting the bytes by 25, 17, 9 and 1, plus the top bit of the fifth byte, builds a
        // 33-bit value. For example, the bytes 0, 0, 0, 1, 0x80 give 2 | 1 = 3.
        return ((b2 & 0xffL) << 17) | ((b & 0xffL) << 25) | ((b3 & 0xffL) << 9) | (b4 + b4) | ((pcr[4] & 0xffL) >> 7);
    }

    public static fv1 sendRequest(Context context, int useToken, String url, String deviceId, au1 mListener) {
        fv1 message;
        fu1 task = new fu1(context, useToken, url, deviceId, mListener);
        try {
            // The wait on `task.u` is capped at 50000 ms. An interrupt is reported to `task.b`
            // with code 2009 and leaves no reply.
            message = (fv1) task.u.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            task.b(2009, task.x, e);
            message = null;
        }
        // Code 3004 is reported after every wait, whether or not a reply arrived.
        task.b(3004, task.x, null);
        if (message != null) {
            // A reply whose `t` is 7 sets `au1.e` to 3, and any other reply sets it to 2. Without
            // a reply, `au1.e` keeps its earlier value.
            if (message.t == 7) {
                au1.e = 3;
            } else {
                au1.e = 2;
            }
        }
        // When no reply was taken, a new `fv1(null, 1, 1)` is returned, so callers never receive
        // null.
        if (message == null) {
            return new fv1(null, 1, 1);
        }
        return message;
    }

    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Object d() {
        // Each call returns a new, empty, insertion-ordered map.
        return new LinkedHashMap<>();
    }

    @Override
    public Object zza_2() {
        List values = h1_2.a;
        // The value from `ja_2.s.zza().G()` is narrowed to int and returned boxed.
        return (int) ja_2.s.zza().G();
    }

    /**
     * The int argument is ignored; this builds the same stateless object as the no-argument
     * constructor.
     */
    public NetworkHelper(int i) {
    }
}
