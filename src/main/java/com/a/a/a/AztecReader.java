/*
 * Reads one Aztec symbol from a binary image by running the detector and decoder once normally
 * and, if that yields no result, once more with the detector's mirrored search. The exception from
 * the first attempt is kept, and if the retry also fails it is the one thrown. When decoding
 * succeeds, the corner points go to any result-point callback in the hints, and byte segments and
 * error-correction level are copied into the result metadata.
 */
package com.a.a.a;

import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {
    @Override
    public Result decode(com.google.zxing.BinaryBitmap image) throws NotFoundException, FormatException {
        // Without hints there is no point callback, so only the decoded text, bytes, points and
        // metadata are produced.
        return this.decode(image, null);
    }

    @Override
    public Result decode(com.google.zxing.BinaryBitmap image, Map<DecodeHintType, ?> map) throws NotFoundException, FormatException {
        // Holds a FormatException from the first pass; each catch sets only one of this and
        // notFoundException, so at most one is set after the first try.
        FormatException formatException = null;
        com.google.zxing.aztec.detector.Detector detector = new com.google.zxing.aztec.detector.Detector(image.getBlackMatrix());
        ResultPoint[] points = null;
        NotFoundException notFoundException;
        DecoderResult decoderResult;
        try {
            // Non-mirrored pass; decoderResult is left null on either exception, and that null is
            // what triggers the retry below.
            AztecDetectorResult detectorResult = detector.detect(false);
            points = detectorResult.getPoints();
            decoderResult = new com.google.zxing.aztec.decoder.Decoder().decode(detectorResult);
            notFoundException = null;
        }
        catch (NotFoundException ex) {
            notFoundException = ex;
            decoderResult = null;
        }
        catch (FormatException ex) {
            notFoundException = null;
            decoderResult = null;
            formatException = ex;
        }
        // Retry with the mirrored detection when the first pass failed
        if (decoderResult == null) {
            try {
                AztecDetectorResult detectorResult = detector.detect(true);
                points = detectorResult.getPoints();
                decoderResult = new com.google.zxing.aztec.decoder.Decoder().decode(detectorResult);
            }
            catch (NotFoundException | FormatException ex) {
                // First-pass errors take priority: if the first pass threw NotFoundException and
                // the mirrored pass threw FormatException, the NotFoundException is thrown.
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
            ResultPointCallback callback = (ResultPointCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (callback != null) {
                // points come from whichever pass succeeded, so after a retry the callback sees
                // the mirrored pass's corners.
                int length = points.length;
                for (int i = 0; i < length; ++i) {
                    callback.foundPossibleResultPoint(points[i]);
                }
            }
        }
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, com.google.zxing.BarcodeFormat.AZTEC);
        List byteSegments = decoderResult.getByteSegments();
        // Metadata keys are added only when the decoder supplied a value, so an absent key means
        // no data rather than empty data.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * There is nothing to clear, because the detector and decoder are created anew inside each
     * decode call.
     */
    @Override
    public void reset() {
    }
}
