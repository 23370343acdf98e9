package app.schedule;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

import app.account.data.CursorUtils;
import app.units.Timestamp;
import activity.definition.ActivityDefinition;

import velrato.android.virtuagym.domain.model.schedule.InstructorJsonModel;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventLinkJsonModel;

import app.common.util.CommonUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Given a list of activity definitions, builds schedule events from the JSON events held at
 * construction.
 */
public final class ScheduleEventResultMapper<T, R> implements Func1 {
    public final ScheduleEventMapper eventMapper;
    public final List scheduleEvents;

    public ScheduleEventResultMapper(ScheduleEventMapper scheduleEventConverter, List list) {
        this.eventMapper = scheduleEventConverter;
        this.scheduleEvents = list;
    }

    @Override
    public Object call(Object input) {
        List list = (List) input;
        ArrayList arrayList = new ArrayList();
        // Output keeps the order of the JSON events, with one schedule event per JSON event.
        for (ScheduleEventJsonModel scheduleEventJsonModel : (List<ScheduleEventJsonModel>) this.scheduleEvents) {
            Intrinsics.checkNotNullExpressionValue(list, "activityDefinitions");
            Iterator it = list.iterator();
            Object candidate;
            while (true) {
                if (!it.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = it.next();
                // The remote id is cast to int before comparing, so ids beyond the int range are
                // truncated and may match the wrong definition.
                if ((int) ((ActivityDefinition) candidate).getRemoteId() == scheduleEventJsonModel.activityId) {
                    break;
                }
            }
            ActivityDefinition activityDefinition = (ActivityDefinition) candidate;
            // A missing definition is only logged; the event is still built with a null
            // definition.
            if (activityDefinition == null) {
                CursorUtils.logBreadcrumb(CommonUtilsKt.newBuilderWithString("Activity definition not found for eventId: ").append(scheduleEventJsonModel.eventId).toString());
            }
            if (this.eventMapper == null) {
                throw null;
            }
            ScheduleEventLinkJsonModel scheduleEventLinkJsonModel = scheduleEventJsonModel.link;
            // No link in the JSON leaves the event link null.
            ScheduleEvent.EventLink eventLink = scheduleEventLinkJsonModel != null ? new ScheduleEvent.EventLink(scheduleEventLinkJsonModel.url, scheduleEventLinkJsonModel.label, scheduleEventLinkJsonModel.target) : null;
            List<InstructorJsonModel> list2 = scheduleEventJsonModel.instructors;
            // The size hint falls back to 10 when the list size is not known.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (InstructorJsonModel instructorJsonModel : list2) {
                arrayList2.add(new ScheduleEvent.Instructor(instructorJsonModel.id, instructorJsonModel.name, instructorJsonModel.image, instructorJsonModel.about));
            }
            // Integer flags count as true only when equal to 1, so a value of 2 reads as false;
            // start and booking times are built from ints.
            ScheduleEvent scheduleEvent = new ScheduleEvent(activityDefinition, scheduleEventJsonModel.eventId, scheduleEventJsonModel.clubId, Timestamp.Companion.ofSeconds(scheduleEventJsonModel.start), scheduleEventJsonModel.duration, scheduleEventJsonModel.name, "", scheduleEventJsonModel.color, scheduleEventJsonModel.cancelled, Timestamp.Companion.ofSeconds(scheduleEventJsonModel.bookingOpens), Timestamp.Companion.ofSeconds(scheduleEventJsonModel.bookingCloses), Boolean.valueOf(scheduleEventJsonModel.bookable == 1), scheduleEventJsonModel.booked, scheduleEventJsonModel.full, scheduleEventJsonModel.maxParticipants, scheduleEventJsonModel.waitingListEnabled == 1, scheduleEventJsonModel.participantCount, scheduleEventJsonModel.status, scheduleEventJsonModel.onWaitingList, scheduleEventJsonModel.requiresCredits == 1, scheduleEventJsonModel.enoughCredits, scheduleEventJsonModel.cancelable == 1, scheduleEventJsonModel.virtual == 1, scheduleEventJsonModel.pro == 1, Timestamp.Companion.ofSeconds(scheduleEventJsonModel.cancelDeadline), scheduleEventJsonModel.externalUrl, scheduleEventJsonModel.checkedIn, scheduleEventJsonModel.credits, arrayList2, eventLink, scheduleEventJsonModel.external);
            arrayList.add(scheduleEvent);
        }
        return arrayList;
    }
}
