/*
 * Turns one captured image into a telemetry FrameResult on demand. build assembles three parts
 * from the stored fields: frame info from the timestamp, source and the session's debug flag; a
 * format record with the image's format code and byte size; and a fixed mode record. These are
 * wrapped in a FrameEvent, tagged thick or thin from the session options, and returned.
 */
package app.imagecapture;

import android.graphics.Bitmap;

import imageformat.ImageFormatBuilder;
import app.bitmap.BitmapWrapper;
import modeinfo.ModeInfoBuilder;
import telemetry.EventBuilder;
import telemetry.FormatHolder;
import telemetry.FrameConfigBuilder;
import telemetry.FrameEvent;
import telemetry.FrameInfo;
import telemetry.FrameProvider;
import telemetry.FrameResult;
import telemetry.FrameSourceType;
import telemetry.FrameType;
import telemetry.ImageFormat;
import telemetry.ModeInfo;
import util.FrameBuilder;
import validation.Checks;

public final class ImageFrameRequest implements FrameProvider {

    public final CameraSession session;

    public final long timestamp;

    public final FrameSourceType dataSource;

    public final BitmapWrapper image;

    public ImageFrameRequest(CameraSession session, long timestamp, FrameSourceType dataSource, BitmapWrapper image) {
        this.session = session;
        this.timestamp = timestamp;
        this.dataSource = dataSource;
        this.image = image;
    }

    @Override
    public final FrameResult build() {
        CameraSession session = this.session;
        long timestamp = this.timestamp;
        FrameSourceType dataSource = this.dataSource;
        BitmapWrapper image = this.image;
        FrameBuilder frameBuilder = new FrameBuilder();
        FrameConfigBuilder configBuilder = new FrameConfigBuilder();
        // Masking clears only the sign bit, so a non-negative timestamp passes unchanged and -1
        // becomes Long.MAX_VALUE.
        configBuilder.elapsedMs = timestamp & 0x7fffffffffffffffL;
        configBuilder.sourceType = dataSource;
        configBuilder.debugEnabled = CameraSession.debugFlag;
        configBuilder.accelerated = configBuilder.autoManaged = Boolean.TRUE;
        frameBuilder.frameInfo = new FrameInfo(configBuilder);
        int format = image.format;
        int allocationByteCount;
        // Format -1 marks a bitmap-backed image; its size is the bitmap's allocation byte count,
        // and a null bitmap fails the check.
        if (format == -1) {
            Bitmap bitmap = image.bitmap;
            Checks.checkNotNull(bitmap);
            allocationByteCount = bitmap.getAllocationByteCount();
        } else {
            if (format == 17 || format == 842094169) {
                Checks.checkNotNull(null);
                throw null;
            }
            if (format == 35) {
                Checks.checkNotNull(null);
                throw null;
            }
            // Other format codes that reach this point, such as 16, are recorded with a size of 0.
            allocationByteCount = 0;
        }
        ImageFormatBuilder formatBuilder = new ImageFormatBuilder();
        // Android image format codes: 35 = YUV_420_888, 842094169 = YV12, 16 = NV16, 17 = NV21
        formatBuilder.format = format != -1
                ? format != 35
                ? format != 842094169 ? format != 16 ? format != 17 ? ImageFormat.UNKNOWN_FORMAT : ImageFormat.NV21 : ImageFormat.NV16 : ImageFormat.YV12
                : ImageFormat.YUV_420_888 : ImageFormat.BITMAP;
        // Clears the int sign bit; a positive count such as 4096 is kept as is.
        formatBuilder.sizeBytes = 0x7fffffff & allocationByteCount;
        frameBuilder.formatHolder = new FormatHolder(formatBuilder);
        ModeInfoBuilder modeBuilder = new ModeInfoBuilder();
        // The mode does not depend on the image: every frame gets the value converted from 4.
        modeBuilder.mode = ModeConverter.toMode(4);
        frameBuilder.modeInfo = new ModeInfo(modeBuilder);
        FrameEvent event = new FrameEvent(frameBuilder);
        EventBuilder eventBuilder = new EventBuilder();
        // Frame type comes from the session's options, not from the image.
        eventBuilder.frameType = session.options.isThick() ? FrameType.TYPE_THICK : FrameType.TYPE_THIN;
        eventBuilder.event = event;
        return new FrameResult(eventBuilder, 0);
    }
}
