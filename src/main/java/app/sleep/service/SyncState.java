/*
 * Consumes each device reply, chosen by its first byte, and decides when the current queued
 * command is finished. Day activity replies span 2 packets and detailed replies span 96; the parts
 * collect here until complete, then are parsed and passed to the controller. A completed reply
 * removes the queue head and clears sending so the timer writes the next packet, and an empty
 * queue ends the sync.
 */
package app.sleep.service;

import java.util.ArrayList;
import java.util.List;

import app.account.data.CursorUtils;
import app.sleep.model.DailySummary;
import app.sleep.model.SleepSummary;
import app.sleep.parse.RecordParserBase;
import app.sleep.parse.SleepSummaryParser;

public class SyncState {
    /**
     * Parts of a multi-packet reply collected so far; cleared each time a reply completes.
     */
    public List<SyncPacket> packets = new ArrayList<>();

    public PacketQueue packetQueue;

    /**
     * While true, handlePacketReceived returns before touching the queue.
     */
    public boolean expectMore;

    public RecordParserBase activityBuilder;

    public SleepSummaryParser detailedActivityBuilder;

    public SyncController syncOperations;

    void handlePacketReceived(SyncPacket packet) {
        CursorUtils.logBreadcrumb(packet.toString());
        switch (packet.getCommand()) {
            case 1:
                CursorUtils.logBreadcrumb("OK : SET_TIME");
                break;
            case 61:
                CursorUtils.logBreadcrumb("OK : SET_NAME");
                break;
            case 2:
                CursorUtils.logBreadcrumb("OK : SET_USER_SETTINGS");
                break;
            case 67:
                // Any other second byte is logged as no data, and expectMore keeps its previous
                // value.
                if (packet.rawData[1] == (byte) 0xF0) {
                    packets.add(packet);

                    CursorUtils.logBreadcrumb("OK : GET_DETAILED_ACTIVITY_FOR_DAY : " + packets.size());

                    // Example: after the 95th packet expectMore stays true; the 96th sets it false
                    // and all 96 go to the parser.
                    expectMore = packets.size() < 96;

                    if (!expectMore) {
                        try {
                            SleepSummary activityForDay = detailedActivityBuilder.buildSummary(packets);
                            CursorUtils.logBreadcrumb(String.format("FULLY RECEIVED ACTIVITY DATA SAVED FOR DAY : %s", activityForDay.date.toString()));

                            syncOperations.addDetailedActivity(activityForDay);
                        } catch (IllegalArgumentException e) {
                            CursorUtils.logError("INCORRECT ACTIVITY DATA : Packet 0 : " + packets.get(0).toString());
                        }
                    }
                } else {
                    CursorUtils.logBreadcrumb("OK : GET_DETAILED_ACTIVITY_FOR_DAY : NO DATA");
                }
                break;
            case 7:
                // A second byte of 0xFF is logged as no data; any other value keeps the packet.
                if (packet.rawData[1] != (byte) 0xFF) {
                    packets.add(packet);

                    CursorUtils.logBreadcrumb("OK : GET_ACTIVITY_FOR_DAY : " + packets.size());

                    expectMore = packets.size() < 2;

                    if (!expectMore) {
                        // A null result means there is no record for the day, so nothing is passed
                        // on.
                        DailySummary activityForDay = activityBuilder.parse(packets.get(0).rawData, packets.get(1).rawData);
                        if (activityForDay == null) {
                            CursorUtils.logBreadcrumb("NO ACTIVITY DATA FOR DAY");
                        } else {
                            CursorUtils.logBreadcrumb(String.format("ACTIVITY DATA SAVED FOR DAY : %s", activityForDay.date.toString()));

                            syncOperations.addActivity(activityForDay);
                        }
                    }
                } else {
                    CursorUtils.logBreadcrumb("OK : GET_ACTIVITY_FOR_DAY : NO DATA");
                }
                break;
            case 4:
                CursorUtils.logBreadcrumb("OK : DELETE_ACTIVITY_FOR_DAY");
                break;
            case 15:
                CursorUtils.logBreadcrumb("OK : SET_DISTANCE_UNIT");
                break;
            case 55:
                CursorUtils.logBreadcrumb("OK : SET_TIME_FORMAT");
                break;
            case 11:
                CursorUtils.logBreadcrumb("OK : SET_TARGET_STEPS");
                break;
            // An unknown command is logged but still completes the queue head below.
            default:
                CursorUtils.logBreadcrumb("ERROR : " + packet.toString());
                break;
        }

        if (expectMore) {
            return;
        }

        // The size check keeps an empty queue from throwing on remove.
        packets.clear();
        if (packetQueue.packets.size() > 0) {
            packetQueue.packets.remove(0);
        }
        // Clearing the flag lets the next timer tick write the new head.
        packetQueue.sending = false;

        if (packetQueue.packets.isEmpty()) {
            // finishSync runs only when the last reply was command 61, so that command has to be
            // queued last for the sync to finish.
            syncOperations.disconnect();

            // SET_NAME
            if (packet.getCommand() == 61) {
                syncOperations.finishSync();
            }
            CursorUtils.logBreadcrumb("All packets send!");
            CursorUtils.logBreadcrumb("----------------END-DEVICE-SYNC-----------------");
        } else {
            // The progress value is the number of packets still queued.
            syncOperations.updateProgress(packetQueue.packets.size());

            CursorUtils.logBreadcrumb("------------------------------------------------");
        }
    }
}
