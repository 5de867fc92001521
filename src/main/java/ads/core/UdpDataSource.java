/*
 * Reads a UDP stream, unicast or multicast, as a byte source. open resolves the URI host, binds a
 * socket to that address and port, and joins the group when the address is multicast; it also sets
 * an 8000 ms receive timeout. read hands out each received datagram in pieces across calls and
 * receives a new one only when the previous one is used up. close leaves the group, closes the
 * socket, and reports the end of transfer only if open succeeded.
 */
package ads.core;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends AbstractDataSource {
    public Uri uri;

    public DatagramSocket socket;

    public MulticastSocket multicastSocket;

    public InetAddress groupAddress;

    public boolean opened;

    /**
     * Bytes of the current datagram not yet returned by read. 0 means the next read receives a new
     * datagram.
     */
    public int bytesRemaining;

    public final DatagramPacket packet;

    /**
     * Receive buffer. A datagram longer than 2000 bytes is truncated to fit, and DatagramSocket
     * discards the excess.
     */
    public final byte[] buffer = new byte[2000];

    public UdpDataSource() {
        super(true);
        this.packet = new DatagramPacket(buffer, 0, 2000);
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final void close() {
        uri = null;

        if (multicastSocket != null) {
            try {
                multicastSocket.leaveGroup(groupAddress);
            } catch (IOException ignored) {
            }

            multicastSocket = null;
        }

        if (socket != null) {
            socket.close();
            socket = null;
        }

        groupAddress = null;
        bytesRemaining = 0;

        // Guarded so that a failed open, which never set opened, does not report an end of
        // transfer.
        if (opened) {
            opened = false;
            transferEnded();
        }
    }

    @Override
    public final long open(SourceSpec dataSpec) throws SourceException {
        uri = dataSpec.uri;

        String host = uri.getHost();
        // Throws NullPointerException for a URI without a host.
        host.getClass();

        int port = uri.getPort();
        transferInitializing(dataSpec);

        try {
            groupAddress = InetAddress.getByName(host);

            InetSocketAddress socketAddress = new InetSocketAddress(groupAddress, port);

            if (groupAddress.isMulticastAddress()) {
                multicastSocket = new MulticastSocket(socketAddress);
                // Held in socket before joining, so close() closes it when the join fails.
                socket = multicastSocket;
                multicastSocket.joinGroup(groupAddress);
            } else {
                socket = new DatagramSocket(socketAddress);
            }

            socket.setSoTimeout(8000);
        } catch (SecurityException e) {
            // Permission failures and I/O failures map to distinct error codes.
            throw new SourceException(2006, e);
        } catch (IOException e) {
            throw new SourceException(2001, e);
        }

        opened = true;
        transferStarted(dataSpec);

        // Always returns -1, since no length is known before data arrives.
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws SourceException {
        if (readLength == 0) {
            return 0;
        }

        // Blocks for the next datagram. A timeout raises its own error code, separate from other
        // I/O failures. Progress is reported once per datagram, not once per read.
        if (this.bytesRemaining == 0) {
            try {
                socket.getClass();
                socket.receive(packet);

                bytesRemaining = packet.getLength();
                bytesTransferred(bytesRemaining);
            } catch (SocketTimeoutException e) {
                throw new SourceException(2002, e);
            } catch (IOException e) {
                throw new SourceException(2001, e);
            }
        }

        int packetRemaining = packet.getLength();
        int bytesToRead = Math.min(this.bytesRemaining, readLength);

        // Copies from this.buffer, not from the buffer parameter that shadows it, starting after
        // the bytes already consumed. For example, a 1316-byte datagram read with length 1000
        // copies bytes 0 to 999; the next call copies the remaining 316 from offset 1000.
        System.arraycopy(this.buffer, packetRemaining - this.bytesRemaining, buffer, offset, bytesToRead);
        this.bytesRemaining -= bytesToRead;

        return bytesToRead;
    }
}
