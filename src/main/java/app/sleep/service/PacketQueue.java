/*
 * Outgoing packets, head first, and whether a reply is awaited.
 */
package app.sleep.service;

import java.util.ArrayList;
import java.util.List;

public class PacketQueue {
    public List<SyncPacket> packets = new ArrayList<>();

    public boolean sending;
}
