package com.a.a.a;

import com.a.a.c.e;
import com.a.a.e_2;
import com.a.a.h_2;
import com.a.a.m;
import com.a.a.p;
import com.a.a.r;
import com.a.a.s;
import com.a.a.t;
import com.a.a.u_2;

import java.util.List;
import java.util.Map;

public final class b_2 implements p {
    @Override
    public r a(com.a.a.c_2 image) throws m, h_2 {
        return this.a(image, null);
    }

    @Override
    public r a(com.a.a.c_2 image, Map<e_2, ?> map) throws m, h_2 {
        h_2 formatException = null;
        com.a.a.a.b.a_2 detector = new com.a.a.a.b.a_2(image.c());
        t[] points = null;
        m notFoundException;
        e decoderResult;
        try {
            a_2 detectorResult = detector.a(false);
            points = detectorResult.e();
            decoderResult = new com.a.a.a.a.a_2().a(detectorResult);
            notFoundException = null;
        }
        catch (m ex) {
            notFoundException = ex;
            decoderResult = null;
        }
        catch (h_2 ex) {
            notFoundException = null;
            decoderResult = null;
            formatException = ex;
        }
        // Retry with the mirrored detection when the first pass failed
        if (decoderResult == null) {
            try {
                a_2 detectorResult = detector.a(true);
                points = detectorResult.e();
                decoderResult = new com.a.a.a.a.a_2().a(detectorResult);
            }
            catch (m | h_2 ex) {
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw ex;
            }
        }
        if (map != null) {
            u_2 callback = (u_2) map.get(e_2.NEED_RESULT_POINT_CALLBACK);
            if (callback != null) {
                int length = points.length;
                for (int i = 0; i < length; ++i) {
                    callback.a(points[i]);
                }
            }
        }
        r result = new r(decoderResult.b(), decoderResult.a(), points, com.a.a.a_2.AZTEC);
        List byteSegments = decoderResult.c();
        if (byteSegments != null) {
            result.a(s.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.d();
        if (ecLevel != null) {
            result.a(s.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void a() {
    }
}
