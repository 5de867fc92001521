/*
 * Assembles Ogg packets from pages using each page's segment lacing. readPage reads a page header
 * when needed, then sums lace values from the current segment until a value below 255 ends the
 * packet. It appends that many bytes to pageBuffer. A packet whose last lace is 255 continues onto
 * the next page, so the loop keeps going until populated is set. pageIndex tracks the next unread
 * segment in the current page and is -1 when a new page must be read.
 */
package ads.core;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class OggPacketReader {
    public final PageHeader pageHeader;
    public final ByteReader pageBuffer;

    public boolean populated;

    public int pageIndex;

    public int segmentOffset;

    public OggPacketReader() {
        pageHeader = new PageHeader();
        // 65025 is 255 segments of at most 255 bytes each, the largest payload one Ogg page can
        // carry. Packets spanning pages make the buffer grow beyond this.
        pageBuffer = new ByteReader(0, new byte[65025]);
        pageIndex = -1;
    }

    public final boolean readPage(MediaInput input) throws IOException {
        // A packet finished by the previous call is discarded here, and the buffer is reset before
        // the next packet is gathered.
        if (populated) {
            populated = false;
            pageBuffer.reset(0);
        }

        while (true) {
            if (populated) {
                return true;
            }

            int segmentIndex = this.pageIndex;
            boolean complete;

            if (segmentIndex < 0) {
                if (!pageHeader.skipToNextPage(input, -1L) || !pageHeader.populate(input, true)) {
                    return false;
                }

                int segmentByteCount;
                PageHeader pageHeader = this.pageHeader;
                int segments = pageHeader.headerSize;

                boolean skipped = false;
                // A page continuing a packet from the previous one: skip that packet's tail too.
                if ((pageHeader.type & 1) == 1 && pageBuffer.limit == 0) {
                    segmentByteCount = 0;
                    segmentOffset = 0;

                    do {
                        int j = segmentOffset;
                        int nextSegment = 0 + j;

                        if (nextSegment < pageHeader.segmentCount) {
                            segments += pageHeader.laces[nextSegment];
                            this.segmentOffset = j + 1;
                            segmentByteCount = pageHeader.laces[nextSegment];
                            continue;
                        }
                        break;
                    } while (segmentByteCount == 255);

                    segmentIndex = segmentOffset;
                } else {
                    segmentIndex = 0;
                }

                try {
                    // Skips the header bytes plus any discarded tail. Running out of input here
                    // makes readPage return false.
                    input.skipFully(segments);
                    skipped = true;
                } catch (EOFException ignored) {
                }

                if (!skipped) {
                    return false;
                }

                this.pageIndex = segmentIndex;
            }

            segmentOffset = 0;
            int packetLength = 0;
            int segmentByteCount = 0;

            // Example: starting at segment 0 with laces [255, 255, 10] gives packetLength 520 and
            // segmentOffset 3.
            do {
                int j = segmentOffset;
                int nextSegment = segmentIndex + j;

                if (nextSegment < pageHeader.segmentCount) {
                    packetLength += pageHeader.laces[nextSegment];
                    this.segmentOffset = j + 1;
                    segmentByteCount = pageHeader.laces[nextSegment];
                    continue;
                }
                break;
            } while (segmentByteCount == 255);

            int expectedPageIndex = this.pageIndex + segmentOffset;
            // A zero-length packet (a single 0 lace) adds nothing and does not set populated, so
            // the loop moves on to the next segment.
            if (packetLength > 0) {
                int remainingBytes = pageBuffer.limit;
                segmentIndex = remainingBytes + packetLength;

                byte[] pageData = pageBuffer.data;
                // Grows the buffer to exactly the size needed when a packet spanning pages
                // outgrows it. Bytes already read are kept.
                if (segmentIndex > pageData.length) {
                    pageBuffer.data = Arrays.copyOf(pageData, segmentIndex);
                }

                complete = false;

                try {
                    input.readFully(this.pageBuffer.data, remainingBytes, packetLength, false);
                    complete = true;
                } catch (EOFException ignored) {
                }

                if (!complete) {
                    return false;
                }

                pageBuffer.setLimit(pageBuffer.limit + packetLength);
                // The packet is complete only when its last lace is below 255. Otherwise its bytes
                // stay buffered and the next page supplies the rest.
                populated = pageHeader.laces[expectedPageIndex - 1] != 255;
            }

            // All segments of this page are used up, so the next pass reads a fresh page.
            if (expectedPageIndex == pageHeader.segmentCount) {
                expectedPageIndex = -1;
            }

            pageIndex = expectedPageIndex;
        }

    }
}
